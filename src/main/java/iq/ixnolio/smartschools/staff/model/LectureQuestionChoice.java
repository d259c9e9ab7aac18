/*
 * Holds one answer choice of a lecture question, as read by Gson: its title, the page, lecture and
 * tpy ids, and two flags. One flag marks the choice as correct and the other marks it as selected.
 * The JSON keys tpy, iscorrect and selected map onto tpyId, correct and myAnswer, and both flags
 * pass through BooleanTypeAdapter.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.extra.BooleanTypeAdapter;
import iq.ixnolio.smartschools.model.BaseModel;

public class LectureQuestionChoice extends BaseModel {

    private String title;

    private long pageId;

    private long lectureId;

    @SerializedName("tpy")
    private long tpyId;

    @SerializedName("iscorrect")
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean correct = false;

    /**
     * This flag comes from the JSON key selected, not a key named myAnswer, and starts as false.
     */
    @SerializedName("selected")
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean myAnswer = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public boolean isMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(boolean myAnswer) {
        this.myAnswer = myAnswer;
    }
}
