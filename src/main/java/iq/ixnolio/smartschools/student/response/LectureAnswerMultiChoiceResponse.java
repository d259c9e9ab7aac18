package iq.ixnolio.smartschools.student.response;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.response.Response;

import java.util.List;

/**
 * The answer to a multi-choice lecture question: {"status":{..},"correct_choices":[ids],
 * "answer_choices":[ids]} - the correct choices, and the student's stored answer (sent with
 * status 4, already answered).
 */
public class LectureAnswerMultiChoiceResponse extends Response {

    @SerializedName("correct_choices")
    private List<Long> correctChoiceIds;
    @SerializedName("answer_choices")
    private List<Long> answerChoiceIds;

    public List<Long> getCorrectChoiceIds() {
        return correctChoiceIds;
    }

    public List<Long> getAnswerChoiceIds() {
        return answerChoiceIds;
    }
}
