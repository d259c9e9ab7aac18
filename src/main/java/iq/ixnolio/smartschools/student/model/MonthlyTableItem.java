/*
 * Holds a course name, date, type, state and two ids, stored through MonthlyTableItem_Table and
 * shown as a main-view sub-item. The sub-item title is the short-formatted date followed by the
 * course, and the text is the type.
 */
package iq.ixnolio.smartschools.student.model;

import android.app.Activity;
import android.view.View;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem;

public class MonthlyTableItem extends BaseModel implements MainViewSubItem {

    /**
     * Gson fills this field from the JSON key course_name.
     */
    @SerializedName("course_name")
    public String course;

    public long date;

    long spyId;

    long classId;

    int state;

    String type;

    public MonthlyTableItem(){

    }

    /**
     * The int ids are widened into long fields; state is not set here and stays 0.
     */
    public MonthlyTableItem(int id, String course, long date, int spyId, int classId, String type){
        this.id = id;
        this.course = course;
        this.date = date;
        this.spyId = spyId;
        this.classId = classId;
        this.type = type;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    @Override
    public String getMainViewSubItemTitle() {
        // Two spaces separate the formatted date from the course name.
        return DateUtils.formatShort(date) + "  " + course;
    }

    @Override
    public String getMainViewSubItemText() {
        return type;
    }

    @Override
    public void onClick(Activity activity, Session session, int position, View view) {

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof MonthlyTableItem){
            return ((MonthlyTableItem) o).id == this.id;
        }else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (int) (id ^ (id >>> 32));
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Built from scId and id, e.g. scId "s1" with id 7 gives "MT-s1-7".
     */
    public String getJobTag(){
        return "MT-"+scId+"-"+id;
    }
}
