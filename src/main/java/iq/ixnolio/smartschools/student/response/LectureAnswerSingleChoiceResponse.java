/*
 * Adds to the base response the id of the correct choice and the id of the chosen answer for a
 * single-choice lecture question.
 */
package iq.ixnolio.smartschools.student.response;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.response.Response;

public class LectureAnswerSingleChoiceResponse extends Response {

    /**
     * Gson fills these two fields from the JSON keys correct_choice and answer_choice, and a
     * missing key leaves the field at 0.
     */
    @SerializedName("correct_choice")
    long correctChoiceId;

    @SerializedName("answer_choice")
    long answerChoiceId;

    public long getCorrectChoiceId() {
        return correctChoiceId;
    }

    public void setCorrectChoiceId(long correctChoiceId) {
        this.correctChoiceId = correctChoiceId;
    }

    public long getAnswerChoiceId() {
        return answerChoiceId;
    }

    public void setAnswerChoiceId(long answerChoiceId) {
        this.answerChoiceId = answerChoiceId;
    }
}
