/*
 * Describes one item shown on a lecture page: text, an attached LectureFile, or a YouTube link,
 * with type naming which kind it is. The four constants are the string values defined for type.
 * The field itself is a plain String, so nothing here checks that it holds one of them. The item
 * also records the page and lecture it belongs to and a spyId.
 */
package iq.ixnolio.smartschools.student.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.staff.model.LectureFile;

public class LectureSlideItem extends BaseModel {

    /**
     * Intended values for type, which is compared as a string.
     */
    public static final String VIDEO = "VIDEO";
    public static final String IMAGE = "IMAGE";
    public static final String TEXT = "TEXT";
    public static final String YOUTUBE = "YOUTUBE";

    private String text;

    private long pageId;

    private long lectureId;

    private LectureFile file;

    private long spyId;

    private  String type;


    /**
     * Filled from the JSON key youtube_link.
     */
    @SerializedName("youtube_link")
    private String youtubeUrl;

    /**
     * Read from the JSON key image_scale; keeps "CENTER" when that key is absent.
     */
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

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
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

    public String getImageScale() {
        return imageScale;
    }

    public void setImageScale(String imageScale) {
        this.imageScale = imageScale;
    }
}
