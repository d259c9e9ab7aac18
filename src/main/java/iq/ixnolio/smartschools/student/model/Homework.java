/*
 * Holds one homework assignment: the class and course it belongs to, its dates, title, content and
 * two flags. It also keeps three fields that are not columns: the attached files, the server's
 * deleted marker and the student's answer. The files list and the answer are stored and returned
 * by reference, so a change to the returned list or answer changes this homework too.
 */
package iq.ixnolio.smartschools.student.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.HomeworkFile;
import java.util.List;

/**
 * Row of `Homework` (columns as in Homework_Table; JSON keys are the field names).
 */
public class Homework extends BaseModel {
    private long spyId;
    private long tpyId;
    private long classId;
    private long courseId;
    private String courseName;
    private long date;
    /**
     * date and expireDate stay 0 when never set, and nothing here checks that expireDate comes
     * after date.
     */
    private long expireDate;
    private String title;
    private String content;
    /**
     * isActive and autoLock are independent flags; nothing in this class ties autoLock to isActive
     * or to expireDate.
     */
    private boolean isActive;
    private boolean autoLock;
    /** Attached files, sent by the server and stored in HomeworkFile (not a column). */
    private List<HomeworkFile> files;
    /** Set by the server on a homework it has removed; the sync then deletes the stored row. Not a column. */
    @SerializedName("isdeleted")
    private boolean deleted;
    /** The student's own answer (not a column). */
    private HwAnswer answer;

    public Homework() {
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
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

    public List<HomeworkFile> getFiles() {
        return files;
    }

    public void setFiles(List<HomeworkFile> files) {
        this.files = files;
    }

    public HwAnswer getAnswer() {
        return answer;
    }

    public void setAnswer(HwAnswer answer) {
        this.answer = answer;
    }

    /**
     * No setter exists, so code using this class can only read the flag; it stays false unless the
     * parsed JSON carries isdeleted as true.
     */
    public boolean isDeleted() {
        return deleted;
    }
}
