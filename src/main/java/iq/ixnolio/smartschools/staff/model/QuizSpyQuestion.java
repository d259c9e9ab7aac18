/*
 * Holds one quiz question as a student answered it: the question text and type, its weight, a
 * separate degree value, the quiz and spyId it belongs to, the student's QuizSpyAnswer rows and a
 * QuizAnswer held as the correct answer.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Row of `tQuizSpyQuestion` (columns as in QuizSpyQuestion_Table; JSON keys are the field names).
 */
public class QuizSpyQuestion extends BaseModel {
    private String question;
    private String type;
    private float weight;
    private long quizId;
    private long spyId;
    /**
     * degree is stored apart from weight; nothing here limits it to the range 0 to weight or
     * computes it from the answers.
     */
    private float degree;
    /** The student's answers (not a column). */
    private List<QuizSpyAnswer> answers = new ArrayList<>();
    /** The correct answer of the question (not a column). */
    private QuizAnswer correctAnswer;

    public QuizSpyQuestion() {
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public long getQuizId() {
        return quizId;
    }

    public void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    /**
     * Returns the live list; it starts empty, so a question with no answers iterates zero times
     * instead of throwing.
     */
    public List<QuizSpyAnswer> getAnswers() {
        return answers;
    }

    /**
     * Replaces the list outright; passing null undoes the empty-list start.
     */
    public void setAnswers(List<QuizSpyAnswer> answers) {
        this.answers = answers;
    }

    /**
     * Null until set, since the field has no initial value; callers comparing answers must handle
     * a question with no correct answer attached.
     */
    public QuizAnswer getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(QuizAnswer correctAnswer) {
        this.correctAnswer = correctAnswer;
    }
}
