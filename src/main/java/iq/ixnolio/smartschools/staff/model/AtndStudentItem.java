/*
 * Attendance list entry pairing a student's name with the class they belong to.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;

public class AtndStudentItem extends BaseModel{

    // student name
    public String fullName;

    // student class type
    public int type;

    // student class id
    public int classid;

    // student class title
    public String title;

    public long tpyid;

    public AtndStudentItem() {
    }

    /**
     * The int id widens into the inherited id; scId is not set here.
     */
    public AtndStudentItem(int id, String fullName, int type, int classid, String title, long tpyid) {
        this.id = id;
        this.fullName = fullName;
        this.type = type;
        this.classid = classid;
        this.title = title;
        this.tpyid = tpyid;
    }

}
