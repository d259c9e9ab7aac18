/*
 * Keeps one quiz of a student, both as a stored row and as a Gson object, together with its list
 * of questions. Saving a quiz first saves every question in that list, each stamped with the
 * quiz's scId, spyId and id, so the questions can be read back by quiz. The deleted flag is filled
 * only from the JSON key isdeleted and has no setter.
 */
package iq.ixnolio.smartschools.student.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.model.BaseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Row of `Quiz` (columns as in Quiz_Table; JSON keys are the field names).
 */
public class Quiz extends BaseModel {
    private String title;
    private String description;
    private long startDate;
    private long endDate;
    private long quizTime;
    private float maxDegree;
    private long spyId;
    private boolean finished;
    private boolean started;
    private float degree;
    private boolean seen;
    /** Questions of the quiz (not a column). */
    private List<QuizQuestion> questions = new ArrayList<>();
    /** Set by the server on a quiz it has removed; the sync then deletes the stored row. Not a column. */
    @SerializedName("isdeleted")
    private boolean deleted;

    /**
     * Gson calls this no-argument constructor, so the field initializer runs and questions starts
     * as an empty list when the JSON has no questions key, while a JSON null still sets it to
     * null.
     */
    public Quiz() {
    }

    /** Also writes the questions (the quiz screen reads them back by quizId), stamped with this quiz's keys. */
    @Override
    public boolean save(DatabaseWrapper databaseWrapper) {
        // A null list, from JSON or from setQuestions, skips the questions and saves only the
        // quiz.
        if (questions != null) {
            for (QuizQuestion question : questions) {
                question.setScId(scId);
                question.setSpyId(spyId);
                // id must already hold the quiz's key here, since a quiz still at id 0 would stamp
                // every question with quizId 0.
                question.setQuizId(id);
                // Each question's own save result is dropped, so a failed question does not change
                // what this method returns.
                question.save(databaseWrapper);
            }
        }
        // Returns only the quiz row's result, after the questions have been written in list order.
        return super.save(databaseWrapper);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getQuizTime() {
        return quizTime;
    }

    public void setQuizTime(long quizTime) {
        this.quizTime = quizTime;
    }

    public float getMaxDegree() {
        return maxDegree;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    /**
     * Returns the live list, so items added through it are saved with the next save call.
     */
    public List<QuizQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuizQuestion> questions) {
        this.questions = questions;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
