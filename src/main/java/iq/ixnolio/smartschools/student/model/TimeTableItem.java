package iq.ixnolio.smartschools.student.model;

import android.app.Activity;
import android.view.View;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem;

/**
 * Row of `TimeTableItem` (columns as in TimeTableItem_Table; JSON keys are the field names).
 */
public class TimeTableItem extends BaseModel implements MainViewSubItem {
    private int day;
    private String course;
    private long spyId;
    private int order;

    public TimeTableItem() {
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /** A dashboard row: the lesson's order in the day and its course. */
    @Override
    public String getMainViewSubItemTitle() {
        return order + " - " + course;
    }

    @Override
    public String getMainViewSubItemText() {
        return null;
    }

    /** Rows do nothing on their own; the card opens the timetable. */
    @Override
    public void onClick(Activity activity, Session session, int position, View view) {
    }
}
