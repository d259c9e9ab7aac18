/*
 * Plain data holder with text content, two UUIDs and three long ids, extending the app's own
 * BaseModel rather than DBFlow's. Gson's SerializedName renames two fields for JSON, and toString
 * exposes the content.
 */
package iq.ixnolio.smartschools.student.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;

import java.util.UUID;

public class LectureBlankItem extends BaseModel {

    private String content;
    private UUID uuid;

    /**
     * Gson uses the JSON key "correct_uuid" here; fields without the annotation use their own
     * names.
     */
    @SerializedName("correct_uuid")
    private UUID correctUuid;

    private long pageId;
    private long lectureId;

    /**
     * Read from and written to the JSON key "spy".
     */
    @SerializedName("spy")
    private long spyId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getCorrectUuid() {
        return correctUuid;
    }

    public void setCorrectUuid(UUID correctUuid) {
        this.correctUuid = correctUuid;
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

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    @Override
    public String toString() {
        return content;
    }
}
