package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `tQuestions` (columns as in QuizQuestion_Table; JSON keys are the field names).
 */
public class QuizQuestion extends BaseModel {
    private String question;
    private float weight;
    private long quizId;
    private long tpyId;
    private String type;
    private boolean wcc;
    private boolean autoDegree;
    private boolean strictMode;
    private String filesName;

    public QuizQuestion() {
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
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

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isWcc() {
        return wcc;
    }

    public void setWcc(boolean wcc) {
        this.wcc = wcc;
    }

    public boolean isAutoDegree() {
        return autoDegree;
    }

    public void setAutoDegree(boolean autoDegree) {
        this.autoDegree = autoDegree;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public String getFilesName() {
        return filesName;
    }

    public void setFilesName(String filesName) {
        this.filesName = filesName;
    }
}
