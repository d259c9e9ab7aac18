/*
 * Holds a student's answer to a lecture question as a DBFlow column model that Gson also reads. A
 * LecturePage points at one of these by its id, scId and spyId.
 */
package iq.ixnolio.smartschools.student.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.Column;

import iq.ixnolio.smartschools.extra.BooleanTypeAdapter;
import iq.ixnolio.smartschools.model.BaseModel;

public class LectureQuestionAnswer extends BaseModel {

    @Column
    private String answer;
    @Column
    private long lectureId = 0;
    @Column
    private long pageId = 0;

    /**
     * Read from the JSON key "spy"; it is part of the key a LecturePage stores for its answer, so
     * a changed spyId no longer matches that stored key.
     */
    @SerializedName("spy")
    @Column
    private long spyId = 0;


    /**
     * Read from the JSON key "iscorrect" through BooleanTypeAdapter, and stays false when absent.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("iscorrect")
    @Column
    private boolean correct = false;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public long getLectureId() {
        return lectureId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }
}
