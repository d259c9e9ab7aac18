/*
 * Holds a persistable record of one file tied to an answer: its url and local path, title,
 * extension, type, size, and the ids linking it to a spy, a question, a quiz and an answer. It can
 * also hold an upload tracking item and a download tracking item. AnswerFile_Table maps every
 * field except uploadFileName to a column, and stores each tracking item as a reference to that
 * item's guid. The row key is the (id, scId) pair inherited from BaseModel.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.UploadableItem;

public class AnswerFile extends BaseModel {

    private String url;
    private String title;
    private String localPath;
    private String extension;
    private int type;
    private long spyId;
    private long questionId;
    private long quizId;
    private long answerId;
    private long size;
    /**
     * Saved by the adapter before this row and stored only by its guid. On read it is rebuilt by a
     * separate query.
     */
    private UploadableItem uploadableItem;
    private DownloadableItem downloadableItem;

    /**
     * Not a table column, so it lives only in memory and is null again after the row is reloaded.
     */
    private String uploadFileName;

    /**
     * Needed by AnswerFile_Table.newInstance, which creates an empty object before loadFromCursor
     * fills it.
     */
    public AnswerFile(){

    }
    /**
     * Leaves both tracking items null, so saving through the adapter writes NULL to both guid
     * columns and saves no linked rows.
     */
    public AnswerFile(String url, String title, String localPath, String extension, int type, long spyId, long questionId, long quizId, long answerId, long size) {
        this.url = url;
        this.title = title;
        this.localPath = localPath;
        this.extension = extension;
        this.type = type;
        this.spyId = spyId;
        this.questionId = questionId;
        this.quizId = quizId;
        this.answerId = answerId;
        this.size = size;
    }

    /**
     * With tracking items set, the adapter saves each non-null one before this row so that its
     * guid can be referenced.
     */
    public AnswerFile(String url, String title, String localPath, String extension, int type, long spyId, long questionId, long quizId, long answerId, long size, UploadableItem uploadableItem, DownloadableItem downloadableItem) {
        this.url = url;
        this.title = title;
        this.localPath = localPath;
        this.extension = extension;
        this.type = type;
        this.spyId = spyId;
        this.questionId = questionId;
        this.quizId = quizId;
        this.answerId = answerId;
        this.size = size;
        this.uploadableItem = uploadableItem;
        this.downloadableItem = downloadableItem;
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

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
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

    public UploadableItem getUploadableItem() {
        return uploadableItem;
    }

    public void setUploadableItem(UploadableItem uploadableItem) {
        this.uploadableItem = uploadableItem;
    }

    public DownloadableItem getDownloadableItem() {
        return downloadableItem;
    }

    public void setDownloadableItem(DownloadableItem downloadableItem) {
        this.downloadableItem = downloadableItem;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }
}
