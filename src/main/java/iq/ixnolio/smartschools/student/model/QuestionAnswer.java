/*
 * Holds one answer to a quiz question, linked by questionId and quizId, with a flag for whether it
 * is correct, a flag for whether it is the student's own, and attached files kept outside the
 * table. The two flags are independent, so an answer can be the student's and wrong, or correct
 * and not chosen. The files list is stored and returned by reference, and it may be null when no
 * files were given.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;
import java.util.List;

/**
 * Row of `QuestionAnswer` (columns as in QuestionAnswer_Table; JSON keys are the field names).
 */
public class QuestionAnswer extends BaseModel {
    private String answer;
    private long questionId;
    private long quizId;
    private boolean correct;
    private boolean myAnswer;
    private long spyId;
    /** Files attached to the answer (not a column). */
    private List<AnswerFile> files;

    public QuestionAnswer() {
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

    public List<AnswerFile> getFiles() {
        return files;
    }

    public void setFiles(List<AnswerFile> files) {
        this.files = files;
    }
}
