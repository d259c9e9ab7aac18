/*
 * Holds one student's answer to a homework as parsed from JSON and stored locally: who answered,
 * the answer text and files, the teacher's rating and comment, and the completion state. Gson
 * fills it, and @SerializedName replaces the JSON key for the marked fields. TeHwAnswer_Table
 * reads and writes the same values through these getters and setters, plus the id and scId fields
 * it accesses on the model directly.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.extra.BooleanTypeAdapter;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.HomeworkFile;

import java.util.List;

public class TeHwAnswer extends BaseModel {
    @SerializedName("tpyid")
    private long tpyId;
    private long date;
    @SerializedName("spyid")
    private long spyId;
    private long hwId;
    private String studentName;
    private String answer;
    /**
     * files has no column in TeHwAnswer_Table, so it lives only in memory and JSON and is not set
     * on a model loaded from the database.
     */
    private List<HomeworkFile> files;
    private int rating;

    /**
     * Gson parses isDone through BooleanTypeAdapter instead of its default boolean handling; the
     * database keeps it as 1 or 0.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean isDone;

    @SerializedName("teacher_comment")
    private String teacherComment;

    /**
     * The blank line below does not detach this annotation, so commentDate is still read from the
     * "comment_date" key.
     */
    @SerializedName("comment_date")

    private long commentDate;

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getSpyId() {
        return spyId;
    }

    public long getHwId() {
        return hwId;
    }

    public void setHwId(long hwId) {
        this.hwId = hwId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<HomeworkFile> getFiles() {
        return files;
    }

    public void setFiles(List<HomeworkFile> files) {
        this.files = files;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean isDone) {
        this.isDone = isDone;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public long getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(long commentDate) {
        this.commentDate = commentDate;
    }
}
