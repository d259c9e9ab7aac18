/*
 * Holds one exam type, optionally tied to a month, and loads that type's marks for a given Spy
 * from the database on demand. getMarks runs a fresh query on every call and stores the result in
 * the marks field, which setMarks can also fill directly. toString builds the text label from the
 * title and, when a month is set, the month title.
 */
package iq.ixnolio.smartschools.student.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Spy;

import java.util.List;

public class ExamType extends BaseModel {
    private int monthId;
    private String monthTitle;
    private String title;
    private List<Mark> marks;
    private int subType;

    /**
     * Needed by ExamType_Table.newInstance, which then fills the fields through loadFromCursor.
     */
    @SuppressWarnings("unused") public ExamType() {
    }

    public ExamType(int id, String title, int monthId, String monthTitle) {
        this.id = id;
        this.title = title;
        this.monthId = monthId;
        this.monthTitle = monthTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Replaces any previously set marks with a new query result each time; spy must not be null.
     */
    public List<Mark> getMarks(Spy spy, DatabaseDefinition db) {
        getItemMarks(spy, db);
        return marks;
    }

    public void setMarks(List<Mark> marks) {
        this.marks = marks;
    }

    public int getMonthId() {
        return monthId;
    }

    public void setMonthId(int monthId) {
        this.monthId = monthId;
    }

    public String getMonthTitle() {
        return monthTitle;
    }

    public void setMonthTitle(String monthTitle) {
        this.monthTitle = monthTitle;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    private void getItemMarks(Spy spy, DatabaseDefinition db) {

        // Matches marks on the spy's id, this type's id and this type's month, so the same type in
        // another month gets a separate list.
        List<Mark> markList = SQLite.select()
                .from(Mark.class)
                .where(Mark_Table.spyId.eq(spy.getId()))
                .and(Mark_Table.typeId.eq(getId()))
                .and(Mark_Table.monthId.eq(getMonthId()))
                .queryList(db.getWritableDatabase());

        setMarks(markList);
    }

    @Override public String toString() {
        // For title "Midterm", monthTitle "M1" and monthId 3 this gives "Midterm-M1"; a monthId of
        // 0 or a null monthTitle gives just "Midterm".
        if (monthTitle != null && monthId > 0)
            return title + "-" + monthTitle;
        return title;
    }
}
