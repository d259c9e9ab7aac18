/*
 * Plain model for one student in a teaching class: classId links it to a class, and fullName holds
 * the name.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;

public class TeachingStudent extends BaseModel {

    public long classId;
    public String fullName;

    public TeachingStudent() { }

    public TeachingStudent(long classId, String fullName) {
        this.classId = classId;
        this.fullName = fullName;
    }
}
