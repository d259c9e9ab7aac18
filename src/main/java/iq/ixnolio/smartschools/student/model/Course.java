/*
 * Holds a course title and a spyId on top of the app's own BaseModel, which supplies the id. It
 * lazily loads the course's marks from the Mark table for a given Spy and caches them in `marks`.
 * The first getMarks call decides the cached list; later calls return it unchanged until setMarks
 * replaces it.
 */
package iq.ixnolio.smartschools.student.model;

import android.util.Log;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Spy;

import java.util.List;

public class Course extends BaseModel {
    String title;
    long spyId;

    public Course() {
    }

    /**
     * Assigns the inherited id, which getItemMarks later uses as the course id in its query.
     */
    public Course(long id, String title, long spyId) {
        this.id = id;
        this.title = title;
        this.spyId = spyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    private List<Mark> marks;

    /**
     * The query runs only while marks is null; after that the spy and db arguments are ignored, so
     * a later call for a different spy returns the first spy's list.
     */
    public List<Mark> getMarks(Spy spy, DatabaseDefinition db) {
        if (marks == null) {
            getItemMarks(spy, db);
        }
        return marks;
    }

    public void setMarks(List<Mark> marks) {
        this.marks = marks;
    }
    private void getItemMarks(Spy spy, DatabaseDefinition db) {
        // Selects marks whose spyId equals the spy's id and whose courseId equals this course's
        // id, ordered by typeId and then monthId, with both table-qualified columns joined into
        // one ORDER BY string; the query runs on the writable database.
        setMarks(SQLite.select().from(Mark.class)
                .where(Mark_Table.spyId.eq(spy.getId())).and(Mark_Table.courseId.eq(getId()))
                .orderBy(OrderBy.fromString(Mark_Table.typeId.withTable().toString()+","+Mark_Table.monthId.withTable().toString()))
                .queryList(db.getWritableDatabase()));


        // Builds the same query a second time only to log its SQL text.
        Log.e("dasd",SQLite.select().from(Mark.class)
                .where(Mark_Table.spyId.eq(spy.getId())).and(Mark_Table.courseId.eq(getId()))
                .orderBy(OrderBy.fromString(Mark_Table.typeId.withTable().toString()+","+Mark_Table.monthId.withTable().toString()))
                .getQuery());
    }

    @Override
    public String toString() {
        // Returns the title as is, so a course without a title gives null.
        return title;
    }
}
