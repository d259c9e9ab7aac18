/*
 * Describes one file attached to a student's answer: where it lives (url), how it is shown (title,
 * extension, an int type), its size, the spyId, question, quiz and answer it belongs to, and a
 * DownloadableItem slot. QuizSpyAnswer.getFiles returns lists of these; the class itself only
 * stores values.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;

/**
 * Row of `StudentAnswerFile` (columns as in StudentAnswerFile_Table; JSON keys are the field names).
 */
public class StudentAnswerFile extends BaseModel {
    private String url;
    private String title;
    private String extension;
    /**
     * An int code, unlike the String type of quiz questions; this class gives its values no
     * meaning.
     */
    private int type;
    /**
     * The four ids below are plain longs that default to 0; nothing here checks them against the
     * QuizSpyAnswer that lists the file.
     */
    private long spyId;
    private long questionId;
    private long quizId;
    private long answerId;
    /**
     * A long, so sizes above 2147483647, the int maximum, still fit; it is only stored, never
     * checked against downloaded data.
     */
    private long size;
    /**
     * Null until set; it sits beside url, and nothing here keeps the two in step.
     */
    private DownloadableItem downloadableItem;

    public StudentAnswerFile() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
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

    public long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public DownloadableItem getDownloadableItem() {
        return downloadableItem;
    }

    public void setDownloadableItem(DownloadableItem downloadableItem) {
        this.downloadableItem = downloadableItem;
    }
}
