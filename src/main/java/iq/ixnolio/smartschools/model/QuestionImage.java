/*
 * Holds one question image: its url, title and local file path, the numeric ids questionId, spyId
 * and tpyId, and an optional UploadableItem, with plain getters and setters and no logic of its
 * own.
 */
package iq.ixnolio.smartschools.model;

public class QuestionImage extends BaseModel {

    private String url, title, localPath;
    private long questionId, spyId, tpyId;
    /**
     * Package-private so the table adapter in this package can read and assign it directly; it is
     * null when no item is attached.
     */
    UploadableItem uploadableItem;

    /**
     * Leaves every field at its default: null strings, zero ids and no item. The adapter's
     * newInstance calls this before loading a row.
     */
    public QuestionImage() {

    }

    /**
     * questionId, spyId and tpyId stay 0 with this constructor.
     */
    public QuestionImage(String url, String title, String localPath) {
        this.url = url;
        this.title = title;
        this.localPath = localPath;
    }


    public QuestionImage(String url, String title, String localPath, long questionId) {
        this.url = url;
        this.title = title;
        this.localPath = localPath;
        this.questionId = questionId;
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

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public UploadableItem getUploadableItem() {
        return uploadableItem;
    }

    public void setUploadableItem(UploadableItem uploadableItem) {
        this.uploadableItem = uploadableItem;
    }

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }
}
