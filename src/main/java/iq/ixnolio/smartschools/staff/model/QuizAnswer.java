/*
 * Holds one answer of a quiz question: its text, the question, quiz and tpyId it belongs to, and
 * whether it is correct. Its fields match QuizChoice one for one, and QuizSpyQuestion keeps one of
 * these as its correct answer.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `tQuizAnswers` (columns as in QuizAnswer_Table; JSON keys are the field names).
 */
public class QuizAnswer extends BaseModel {
    private String answer;
    /**
     * questionId, tpyId and quizId are plain longs that stay 0 until set, so an unlinked answer
     * reads as belonging to id 0.
     */
    private long questionId;
    private long tpyId;
    private long quizId;
    private boolean correct;

    public QuizAnswer() {
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    public long getQuizId() {
        return quizId;
    }

    public void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }
}
