package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;
import java.util.List;

/**
 * Row of `Lecture` (columns as in Lecture_Table; JSON keys are the field names).
 */
public class Lecture extends BaseModel {
    private String title;
    private String content;
    private long date;
    private long endDate;
    private String imageUrl;
    private String type;
    private long classId;
    private long courseId;
    private long spyId;
    private boolean seen;
    /** Pages of the lecture (not a column). */
    private List<LecturePage> pages;

    public Lecture() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public List<LecturePage> getPages() {
        return pages;
    }

    public void setPages(List<LecturePage> pages) {
        this.pages = pages;
    }
}
