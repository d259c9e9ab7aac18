/*
 * Holds one student entry of a lecture report: a name plus the id and display name of the
 * student's class, with only getters and setters.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `LectureReportStudent` (columns as in LectureReportStudent_Table; JSON keys are the field names).
 */
public class LectureReportStudent extends BaseModel {
    private String name;
    /**
     * classId and className are set separately; nothing here checks that they refer to the same
     * class.
     */
    private long classId;
    private String className;

    public LectureReportStudent() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
