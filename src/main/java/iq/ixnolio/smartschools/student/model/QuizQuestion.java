/*
 * Holds one quiz question with its choices, the student's answer, the correct answer and its
 * images, and writes that whole group in one save call. save first stamps each child with this
 * question's scId, spyId, quizId and id and saves it. It then removes stored answer files no
 * longer attached, and saves the question row itself through the base class last. insert and
 * update throw, so writes go through save. Equality and hashing combine the base class result with
 * id.
 */
package iq.ixnolio.smartschools.student.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.DownloadableItem_Table;
import iq.ixnolio.smartschools.model.HomeworkFile_Table;
import iq.ixnolio.smartschools.model.QuestionImage;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.model.UploadableItem_Table;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class QuizQuestion extends BaseModel {

    private String question;
    private long quizId;

    /**
     * Starts as an empty list, but setAnswers can store null, which save tolerates by skipping the
     * choices.
     */
    private List<QuestionChoice> answers = new ArrayList<>();
    private long spyId;
    private float weight;
    private boolean answered = false;
    private String type;
    private QuestionAnswer myAnswer;
    private QuestionAnswer correctAnswer;
    private float degree;
    //صور السؤال
    private List<QuestionImage> images;


    public QuizQuestion() {
    }

    public QuizQuestion(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * getTitle and setTitle read and write the same question field as getQuestion and setQuestion.
     */
    public String getTitle() {
        return question;
    }

    public void setTitle(String title) {
        this.question = title;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public long getQuizId() {
        return quizId;
    }

    public void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    public List<QuestionChoice> getAnswers() {
        return answers;
    }

    public void setAnswers(List<QuestionChoice> answers) {
        this.answers = answers;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public QuestionAnswer getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(QuestionAnswer myAnswer) {
        this.myAnswer = myAnswer;
    }

    public QuestionAnswer getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(QuestionAnswer correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public List<QuestionImage> getImages() {
        return images;
    }

    public void setImages(List<QuestionImage> images) {
        this.images = images;
    }

    public String getTypeName() {
        // Maps the type code to an Arabic display label. An unrecognised code gives an empty
        // string, and a null type throws NullPointerException, as switching on a null String does.
        switch (type) {
            case "FILE":
                return "ملف";
            case "SINGLE_CHOICE":
                return "اختيار";
            case "MULTI_CHOICE":
                return "اختيار متعدد";
            case "NUMBER":
                return "حقل رقمي";
            case "TEXT":
                return "حقل نصي";
            case "BLANK":
                return "فراغ";
            default:
                return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Both objects must also pass the base class equality check before their ids are compared.
        if (!super.equals(o)) return false;

        QuizQuestion quizQuestion = (QuizQuestion) o;

        return id == quizQuestion.id;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit id into an int by XORing its high and low halves, keeping hashCode
        // consistent with the id comparison in equals.
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;
    }


    @Override
    public long insert() {
        // Throws so the row is written through save, which also writes the choices, answers and
        // images.
        throw new IllegalStateException("Use save() instead");
    }

    @Override
    public boolean save(DatabaseWrapper database) {
        // Each choice takes this question's scId, spyId, quizId and id before saving, so its key
        // and its questionId and quizId point at this question.
        if (answers != null) {
            for (QuestionChoice choice : answers) {
                choice.setScId(scId);
                choice.setSpyId(spyId);
                choice.setQuizId(quizId);
                choice.setQuestionId(getId());
                choice.save(database);
            }
        }
        if (myAnswer != null) {
            myAnswer.setScId(scId);
            myAnswer.setSpyId(spyId);
            myAnswer.setQuestionId(id);
            // The student's answer is flagged with setMyAnswer(true). The correct answer below
            // gets setCorrect(true) and setMyAnswer(false), which tells the two rows apart.
            myAnswer.setMyAnswer(true);
            myAnswer.setQuizId(quizId);
            myAnswer.save(database);

            // Collects the ids of files still attached to the answer. The delete after the loop
            // removes every other stored file with this scId, questionId and spyId.
            List<Long> notRemove = new ArrayList<>();
            if (myAnswer.getFiles() != null) {
                for (AnswerFile file : myAnswer.getFiles()) {
                    notRemove.add(file.id);
                    file.setSpyId(spyId);
                    file.setScId(scId);
                    // For a file already stored, the upload and download records are looked up
                    // through the guids on its stored row and set on this object, null where none
                    // is found. The save below then writes back what was found.
                    if (file.exists(database)) {
                        UploadableItem uploadableItem = SQLite.select()
                                .from(UploadableItem.class).where(UploadableItem_Table.scId.eq(scId))
                                .and(UploadableItem_Table.model.eq("Answers"))
                                .and(UploadableItem_Table.guid.eq(
                                        SQLite.select(AnswerFile_Table.uploadableItem_guid).from(AnswerFile.class)
                                                .where(HomeworkFile_Table.scId.eq(scId)).and(HomeworkFile_Table.id.eq(file.id)).limit(1)
                                )).querySingle(database);
                        DownloadableItem downloadableItem = SQLite.select()
                                .from(DownloadableItem.class).where(DownloadableItem_Table.scId.eq(scId))
                                .and(DownloadableItem_Table.model.eq("Answers"))
                                .and(DownloadableItem_Table.guid.eq(
                                        SQLite.select(AnswerFile_Table.downloadableItem_guid).from(AnswerFile.class)
                                                .where(HomeworkFile_Table.scId.eq(scId)).and(HomeworkFile_Table.id.eq(file.id)).limit(1)
                                )).querySingle(database);
                        file.setUploadableItem(uploadableItem);
                        file.setDownloadableItem(downloadableItem);
                    }

                    file.setQuizId(quizId);
                    file.setQuestionId(id);
                    file.setAnswerId(myAnswer.id);
                    // The type is derived from the extension only when one is present; otherwise
                    // the file keeps whatever type it already had.
                    if (file.getExtension() != null) {
                        file.setType(FileUtils.getFileType(file.getExtension()));
                    }
                    file.save(database);
                }
            }

            // Remove stored answer files that are no longer part of this answer
            SQLite.delete(AnswerFile.class).where(AnswerFile_Table.scId.eq(scId))
                    .and(AnswerFile_Table.questionId.eq(id))
                    .and(AnswerFile_Table.spyId.eq(spyId))
                    .and(AnswerFile_Table.id.notIn(notRemove))
                    .execute(database);
        }
        if (correctAnswer != null) {
            correctAnswer.setScId(scId);
            correctAnswer.setSpyId(spyId);
            correctAnswer.setQuestionId(id);
            correctAnswer.setCorrect(true);
            correctAnswer.setMyAnswer(false);
            correctAnswer.setQuizId(quizId);
            correctAnswer.save(database);
        }

        // Images get scId and questionId only; their spyId and quizId are left as they were.
        if (images != null) {
            for (QuestionImage image : images) {
                image.setScId(scId);
                image.setQuestionId(id);
                image.save(database);
            }
        }
        // The question row is written last, after all children. The returned value reflects only
        // this final save, not whether the child saves succeeded.
        return super.save(database);
    }

    @Override
    public boolean update() {
        throw new IllegalStateException("Use save() instead");
    }
}
