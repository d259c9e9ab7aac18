/*
 * Holds one choice of a quiz question, with the same keys and flags as QuestionAnswer plus
 * localSelected. myAnswer and localSelected are separate fields, so the choice picked on screen
 * can differ from the one recorded as the student's until some code copies one into the other.
 * getTitle returns the answer text.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `QuestionChoice` (columns as in QuestionChoice_Table; JSON keys are the field names).
 */
public class QuestionChoice extends BaseModel {
    private String answer;
    private long questionId;
    private long quizId;
    private boolean correct;
    private boolean myAnswer;
    private long spyId;
    /**
     * Nothing in this class ever resets localSelected, so if the same choice objects are shown
     * again, they keep their earlier selections.
     */
    private boolean localSelected;

    public QuestionChoice() {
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

    public boolean isMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(boolean myAnswer) {
        this.myAnswer = myAnswer;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public boolean isLocalSelected() {
        return localSelected;
    }

    public void setLocalSelected(boolean localSelected) {
        this.localSelected = localSelected;
    }

    /** The choice's text, as the question screens show it. */
    public String getTitle() {
        return answer;
    }
}
