/*
 * Holds one answer to a homework: the ids it refers to, its date, the submitted text and attached
 * files, and the teacher's rating, done flag, comment and comment date. The Gson annotations set
 * the JSON key or parser for three fields, and HwAnswer_Table stores every field except the file
 * list in SQLite.
 */
package iq.ixnolio.smartschools.student.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.extra.BooleanTypeAdapter;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.HomeworkFile;

import java.util.List;

/**
 * id and scId, which HwAnswer_Table reads and writes, are not declared here, so they come from
 * BaseModel or its ancestors.
 */
public class HwAnswer extends BaseModel {

    private long date;

    private long hwId;

    private long spyId;

    /**
     * No column in HwAnswer_Table holds this list, so files are neither stored with nor restored
     * from the database row.
     */
    private List<HomeworkFile> files;

    private String answer;

    private int rating;

    /**
     * Parsed through BooleanTypeAdapter instead of Gson's built-in boolean handling. With no
     * SerializedName, the JSON key is the field name isDone.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean isDone;

    /**
     * The JSON key is teacher_comment, while the SQLite column keeps the field name
     * teacherComment; commentDate below is handled the same way.
     */
    @SerializedName("teacher_comment")
    private String teacherComment;

    @SerializedName("comment_date")
    private long commentDate;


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

    public void setDone(boolean done) {
        isDone = done;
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
