/*
 * Holds one homework course: its name, classId and spyId. spyId is public as well as having
 * accessors, so code may write it directly and bypass setSpyId; both paths change the same field.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `HwCourse` (columns as in HwCourse_Table; JSON keys are the field names).
 */
public class HwCourse extends BaseModel {
    private String courseName;
    public long spyId;
    private long classId;

    public HwCourse() {
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }
}
