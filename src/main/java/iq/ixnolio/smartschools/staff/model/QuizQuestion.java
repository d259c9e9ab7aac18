package iq.ixnolio.smartschools.staff.model;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.QuestionImage;
import java.util.ArrayList;
import java.util.List;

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
    /** Choices, or the one correct answer of a text/number/blank question (not a column). */
    private List<QuizChoice> answers = new ArrayList<>();
    /** Images of the question (not a column). */
    private List<QuestionImage> images;
    /** Upload progress of the question's images while the quiz is saved (client only, not sent). */
    private transient float uploadProgress;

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

    public List<QuizChoice> getAnswers() {
        return answers;
    }

    public void setAnswers(List<QuizChoice> answers) {
        this.answers = answers;
    }

    public List<QuestionImage> getImages() {
        return images;
    }

    public void setImages(List<QuestionImage> images) {
        this.images = images;
    }

    /** The question text, as the question editor names it. */
    public String getTitle() {
        return question;
    }

    public void setTitle(String title) {
        this.question = title;
    }

    public float getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(float uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    /** Saves the question's answers and images (stamped with its ids, as Quiz.save stamps its questions), then its row. */
    @Override
    public boolean save(DatabaseWrapper databaseWrapper) {
        if (answers != null) {
            for (QuizChoice a : answers) {
                a.setScId(scId);
                a.setTpyId(tpyId);
                a.setQuizId(quizId);
                a.setQuestionId(id);
                a.save(databaseWrapper);
            }
        }
        if (images != null) {
            for (QuestionImage image : images) {
                image.setScId(scId);
                image.setTpyId(tpyId);
                image.setQuestionId(id);
                image.save(databaseWrapper);
            }
        }
        return super.save(databaseWrapper);
    }
}
