package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `tQuizChoices` (columns as in QuizChoice_Table; JSON keys are the field names).
 */
public class QuizChoice extends BaseModel {
    private String answer;
    private long questionId;
    private long tpyId;
    private long quizId;
    private boolean correct;

    public QuizChoice() {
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

    /** A correct answer typed by the teacher (a text, number or blank question). */
    public QuizChoice(String answer) {
        this.answer = answer;
        this.correct = true;
    }
}
