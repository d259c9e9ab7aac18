/*
 * Carries one answer to a lecture question: its text, the page, lecture and tpy ids it belongs to,
 * and whether it is correct. LectureQuestionAnswer_Table stores these values together with the id
 * and scId it reads from the model.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.extra.BooleanTypeAdapter;
import iq.ixnolio.smartschools.model.BaseModel;

public class LectureQuestionAnswer extends BaseModel {

    private String answer;

    private long pageId;

    private long lectureId;

    /**
     * Gson fills this from the JSON key tpy.
     */
    @SerializedName("tpy") private long tpyId;

    /**
     * This flag is read from the JSON key iscorrect through BooleanTypeAdapter and is initialized
     * to false.
     */
    @SerializedName("iscorrect")
    @JsonAdapter(BooleanTypeAdapter.class)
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

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }
}
