/*
 * Holds one answer choice of a lecture question, read from JSON by Gson and stored through
 * LectureQuestionChoice_Table. Besides id and scId, which are passed to BaseModel, it carries the
 * page and lecture it belongs to and a spyId that forms part of the stored key. It also holds the
 * choice title, whether it is the correct choice, and whether the user selected it.
 */
package iq.ixnolio.smartschools.student.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.extra.BooleanTypeAdapter;
import iq.ixnolio.smartschools.model.BaseModel;

public class LectureQuestionChoice extends BaseModel {

    private long pageId;

    private long lectureId;

    /**
     * Read from the JSON key iscorrect and decoded through BooleanTypeAdapter. It stays false when
     * the key is absent.
     */
    @JsonAdapter(value = BooleanTypeAdapter.class)
    @SerializedName("iscorrect")
    private boolean correct = false;

    @SerializedName("spy")
    private long spyId;

    /**
     * Whether the user picked this choice comes from the JSON key selected, also decoded through
     * BooleanTypeAdapter.
     */
    @SerializedName("selected")
    @JsonAdapter(value = BooleanTypeAdapter.class)
    private boolean myAnswer = false;

    private String title;

    public LectureQuestionChoice() {
    }

    public LectureQuestionChoice(long id, String scId) {
        super(id, scId);
    }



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

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public boolean isMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(boolean myAnswer) {
        this.myAnswer = myAnswer;
    }
}
