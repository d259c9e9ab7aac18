/*
 * Holds one exam record as plain fields behind getters and setters on top of BaseModel, so one
 * object can carry both a stored row and a parsed server object. toString returns the exam's name,
 * so any list or adapter that prints the object shows the exam by name.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `Exam` (columns as in Exam_Table; JSON keys are the field names).
 */
public class Exam extends BaseModel {
    private String name;
    private ExamType examType;
    /**
     * examType and course hold whole model objects rather than ids, and either may be null when it
     * was never set.
     */
    private Course course;
    private long date;
    private int maxDegree;
    private int passDegree;
    /**
     * mark is text while markType is an int; nothing here checks or converts between them, so
     * callers must read the two together.
     */
    private String mark;
    private int markType;
    private String description;
    private long spyId;

    public Exam() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ExamType getExamType() {
        return examType;
    }

    public void setExamType(ExamType examType) {
        this.examType = examType;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getMaxDegree() {
        return maxDegree;
    }

    public void setMaxDegree(int maxDegree) {
        this.maxDegree = maxDegree;
    }

    public int getPassDegree() {
        return passDegree;
    }

    public void setPassDegree(int passDegree) {
        this.passDegree = passDegree;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getMarkType() {
        return markType;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    /**
     * Returns name as it is; if name is null, string concatenation shows "null".
     */
    @Override
    public String toString() {
        return name;
    }
}
