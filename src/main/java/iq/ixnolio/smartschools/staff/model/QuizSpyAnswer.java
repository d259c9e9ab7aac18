/*
 * Holds one student's answer to a quiz question: the answer text, whether it is correct, the ids
 * linking it to a question, a quiz and a spyId, a name, the question text and any files attached
 * to the answer. QuizSpyQuestion gathers these in its answers list.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;
import java.util.List;

/**
 * Row of `tQuizSpyAnswers` (columns as in QuizSpyAnswer_Table; JSON keys are the field names).
 */
public class QuizSpyAnswer extends BaseModel {
    private String answer;
    private long questionId;
    private boolean correct;
    private long spyId;
    private long quizId;
    private String name;
    /**
     * The question text is stored on the answer row next to questionId; nothing here keeps the two
     * in step.
     */
    private String question;
    /** Files of the student's answer (not a column). */
    private List<StudentAnswerFile> files;

    public QuizSpyAnswer() {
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

    public long getQuizId() {
        return quizId;
    }

    public void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Returns the list itself; the field has no initial value, so it is null for an answer whose
     * files were never set.
     */
    public List<StudentAnswerFile> getFiles() {
        return files;
    }

    /**
     * Only assigns the list; it does not stamp spyId, questionId, quizId or answerId onto the
     * given files, so callers that need those links set them on each StudentAnswerFile.
     */
    public void setFiles(List<StudentAnswerFile> files) {
        this.files = files;
    }
}
