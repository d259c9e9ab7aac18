/*
 * Holds one homework a teacher sets: the tpyId and course it belongs to, the course name, two
 * dates, title and content, active and autoLock flags, attached files and the classes it goes to.
 * The class has no save override, so unlike QuizQuestion it does not stamp its ids onto its files
 * or classes when saved.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.HomeworkFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Row of `TeHomework` (columns as in TeHomework_Table; JSON keys are the field names).
 */
public class TeHomework extends BaseModel {
    private long tpyId;
    private long courseId;
    private String courseName;
    /**
     * date and expireDate are longs with no unit fixed here; both default to 0 and nothing checks
     * that expireDate comes after date.
     */
    private long date;
    private long expireDate;
    private String title;
    private String content;
    /**
     * Per the class comment the JSON key follows this field name, isActive, while the setter is
     * named setActive; renaming the field changes that key.
     */
    private boolean isActive;
    private boolean autoLock;
    /** Attached files (not a column). */
    private List<HomeworkFile> files;
    /** Classes the homework is given to (not a column). */
    private List<TeachingClass> classes = new ArrayList<>();

    public TeHomework() {
    }

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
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

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isAutoLock() {
        return autoLock;
    }

    public void setAutoLock(boolean autoLock) {
        this.autoLock = autoLock;
    }

    /**
     * No initial value, so null until set, whereas classes starts as an empty list; check files
     * for null before iterating.
     */
    public List<HomeworkFile> getFiles() {
        return files;
    }

    public void setFiles(List<HomeworkFile> files) {
        this.files = files;
    }

    /**
     * Returns the live list, not a copy; adding a TeachingClass to it changes this homework
     * directly.
     */
    public List<TeachingClass> getClasses() {
        return classes;
    }

    public void setClasses(List<TeachingClass> classes) {
        this.classes = classes;
    }
}
