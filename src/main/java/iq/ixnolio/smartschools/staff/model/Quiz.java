/*
 * Holds a quiz received as JSON through Gson and persists it together with its questions and its
 * links to teaching classes. The quiz carries timing, a maximum degree, state flags and per-type
 * question counts. save() first stamps every question with this quiz's tpyId, scId and id and
 * saves it, then writes one Quiz_TeachingClass link row per selected class, and only then saves
 * the quiz row through the superclass. insert() and update() throw, so every write has to go
 * through save() and its cascade. The id and scId used here are inherited from BaseModel.
 */
package iq.ixnolio.smartschools.staff.model;

import androidx.collection.ArraySet;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.extra.BooleanTypeAdapter;
import iq.ixnolio.smartschools.model.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Quiz extends BaseModel {

    private long tpyId;
    private String title;
    private String description;
    @SerializedName("start_date")
    private long startDate;
    @SerializedName("end_date")
    private long endDate;
    @SerializedName("quiz_time")
    private long quizTime;
    @SerializedName("max_degree")
    private float maxDegree =0.0f;
    /**
     * Read and written through BooleanTypeAdapter instead of Gson's built-in boolean handling;
     * started and randomDelivery are handled the same way.
     */
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean finished;
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean started;
    @JsonAdapter(BooleanTypeAdapter.class)
    @SerializedName("random_delivery")
    private boolean randomDelivery;
    @SerializedName("single_choice_count")
    private int singleChoiceCount;
    @SerializedName("multi_choice_count")
    private int multiChoiceCount;
    @SerializedName("text_type_count")
    private int textTypeCount;
    @SerializedName("number_type_count")
    private int numberTypeCount;
    @SerializedName("file_type_count")
    private int fileTypeCount;
    /**
     * Gson accepts either blank_type_blank or blank_type_count when reading, but writes the field
     * back out under blank_type_blank.
     */
    @SerializedName(value = "blank_type_blank", alternate = {"blank_type_count"})
    private int blankTypeCount;


    /**
     * Has no SerializedName, so its JSON key is classIds; save() writes nothing for these ids, and
     * only selectedClasses produce link rows.
     */
    private Set<Long> classIds = new ArraySet<>();
    /**
     * Filled from the JSON classes array; in save() each entry becomes a Quiz_TeachingClass row
     * and has its scId and tpyId overwritten with this quiz's values.
     */
    @SerializedName("classes")
    private Set<TeachingClass> selectedClasses = new ArraySet<>();

    /**
     * Saved before the quiz row itself, each question carrying this quiz's id as its quizId.
     */
    private List<QuizQuestion> questions = new ArrayList<>();

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    public boolean isRandomDelivery() {
        return randomDelivery;
    }

    public void setRandomDelivery(boolean randomDelivery) {
        this.randomDelivery = randomDelivery;
    }

    public int getSingleChoiceCount() {
        return singleChoiceCount;
    }

    public void setSingleChoiceCount(int singleChoiceCount) {
        this.singleChoiceCount = singleChoiceCount;
    }

    public int getMultiChoiceCount() {
        return multiChoiceCount;
    }

    public void setMultiChoiceCount(int multiChoiceCount) {
        this.multiChoiceCount = multiChoiceCount;
    }

    public int getTextTypeCount() {
        return textTypeCount;
    }

    public void setTextTypeCount(int textTypeCount) {
        this.textTypeCount = textTypeCount;
    }

    public int getNumberTypeCount() {
        return numberTypeCount;
    }

    public void setNumberTypeCount(int numberTypeCount) {
        this.numberTypeCount = numberTypeCount;
    }

    public int getFileTypeCount() {
        return fileTypeCount;
    }

    public void setFileTypeCount(int fileTypeCount) {
        this.fileTypeCount = fileTypeCount;
    }

    public int getBlankTypeCount() {
        return blankTypeCount;
    }

    public void setBlankTypeCount(int blankTypeCount) {
        this.blankTypeCount = blankTypeCount;
    }

    public List<QuizQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuizQuestion> questions) {
        this.questions = questions;
    }

    public Set<TeachingClass> getSelectedClasses() {
        return selectedClasses;
    }

    public void setSelectedClasses(Set<TeachingClass> selectedClasses) {
        this.selectedClasses = selectedClasses;
    }

    public Set<Long> getClassIds() {
        return classIds;
    }

    public void setClassIds(Set<Long> classIds) {
        this.classIds = classIds;
    }

    /**
     * The quiz's id, scId and tpyId must already be set, because they are copied into the children
     * before anything is written; with id still 0, every question would be saved with quizId 0.
     * Questions, then link rows, then the quiz row are written on the same DatabaseWrapper, and
     * only the quiz row's result is returned.
     */
    @Override
    public boolean save(DatabaseWrapper databaseWrapper) {

        // Null is skipped because setQuestions and setSelectedClasses accept null; an empty
        // collection simply writes nothing.
        if (questions != null) {
            for (QuizQuestion q : questions){
                q.setTpyId(tpyId);
                q.setScId(scId);
                q.setQuizId(id);
                q.save(databaseWrapper);
            }
        }
        if (selectedClasses != null) {
            for (TeachingClass tc : selectedClasses){
                // A fresh link object is built for each class on every save, pointing back at this
                // quiz instance.
                Quiz_TeachingClass qtc = new Quiz_TeachingClass();

                qtc.quiz = this;

                // These assignments change the TeachingClass objects held in selectedClasses, so
                // callers see the quiz's scId and tpyId on them afterwards.
                tc.scId = scId;
                tc.tpyId = tpyId;
                qtc.teachingClass = tc;

                qtc.save(databaseWrapper);

            }
        }


        return super.save(databaseWrapper);
    }

    /**
     * Blocked so that a direct insert cannot skip the question and class cascade in save().
     */
    @Override
    public long insert() {
        throw new IllegalStateException("Use save() instead");
    }

    @Override
    public boolean update() {
        throw new IllegalStateException("Use save() instead");
    }
}
