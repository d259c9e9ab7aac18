/*
 * Describes one item on a lecture slide, of kind TEXT, IMAGE, VIDEO or YOUTUBE, as a mutable
 * object read and written by Gson. SerializedName maps some fields to differently named JSON keys.
 * The static factories build each kind by setting the type and the one matching payload.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;

public class LectureSlideItem extends BaseModel {
    public static final String VIDEO = "VIDEO";
    public static final String IMAGE = "IMAGE";
    public static final String TEXT = "TEXT";
    public static final String YOUTUBE = "YOUTUBE";

    public static final int IMAGE_SCALE_CROP = 1;
    public static final int IMAGE_SCALE_CENTER = 2;
    public static final int IMAGE_SCALE_FILL = 3;


    /**
     * Gson can use this no-argument constructor, which lets field initializers such as the
     * imageScale default run before JSON values are applied.
     */
    public LectureSlideItem() {
    }

    /**
     * Sets only text, file, type and youtubeUrl; pageId, lectureId and tpyId stay 0 and imageScale
     * keeps CENTER.
     */
    public LectureSlideItem(String text, LectureFile file, String type, String youtubeUrl) {
        this.text = text;
        this.file = file;
        this.type = type;
        this.youtubeUrl = youtubeUrl;
    }

    private String text;
    private long pageId;
    private long lectureId;
    private LectureFile file;
    @SerializedName("tpy")
    private long tpyId;
    private String type;
    @SerializedName("youtube_link")
    private String youtubeUrl;
    @SerializedName("file_name")
    private String uploadFileName;
    @SerializedName("image_scale")
    private String imageScale = "CENTER";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public long getLectureId() {
        return lectureId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public LectureFile getFile() {
        return file;
    }

    public void setFile(LectureFile file) {
        this.file = file;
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

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }

    public String getImageScale() {
        return imageScale;
    }

    public void setImageScale(String imageScale) {
        this.imageScale = imageScale;
    }

    /**
     * Each factory fills only the payload for its kind and passes null for the rest; for example
     * text("Intro") gives type TEXT with file and youtubeUrl null.
     */
    public static LectureSlideItem text(String text) {
        return new LectureSlideItem(text, null, TEXT, null);
    }

    public static LectureSlideItem image(LectureFile file) {
        return new LectureSlideItem(null, file, IMAGE, null);
    }

    public static LectureSlideItem video(LectureFile file) {
        return new LectureSlideItem(null, file, VIDEO, null);
    }

    public static LectureSlideItem youtube(String youtubeUrl) {
        return new LectureSlideItem(null, null, YOUTUBE, youtubeUrl);
    }

}
