package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;
import java.util.List;

/**
 * Row of `teLectures` (columns as in Lecture_Table; JSON keys are the field names).
 */
public class Lecture extends BaseModel {
    private String title;
    private boolean visible;
    private long endDate;
    private long date;
    private LectureFile image;
    private long courseId;
    private long tpyId;
    /** Pages of the lecture (not a column), each read as the subclass its type names. */
    @com.google.gson.annotations.JsonAdapter(iq.ixnolio.smartschools.staff.utils.JsonUtils.LecturePageDeserializer.class)
    private List<LecturePage> pages;
    /** Classes the lecture is shown to (not a column). */
    private List<TeachingClass> classes;
    /** Views and answers summary (not a column). */
    private LectureReport report;

    public Lecture() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public LectureFile getImage() {
        return image;
    }

    public void setImage(LectureFile image) {
        this.image = image;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    public List<LecturePage> getPages() {
        return pages;
    }

    public void setPages(List<LecturePage> pages) {
        this.pages = pages;
    }

    public List<TeachingClass> getClasses() {
        return classes;
    }

    public void setClasses(List<TeachingClass> classes) {
        this.classes = classes;
    }

    public LectureReport getReport() {
        return report;
    }

    public void setReport(LectureReport report) {
        this.report = report;
    }
}
