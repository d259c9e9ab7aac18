/*
 * Plain data holder for one blank item of a lecture page: its text content, a UUID, the page and
 * lecture it belongs to, and a tpyId that Gson reads and writes under the JSON key "tpy".
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;

import java.util.UUID;

public class LectureBlankItem extends BaseModel{

    private long lectureId;

    private long pageId;

    private UUID uuid;
    private String content;
    @SerializedName("tpy")
    private long tpyId;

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

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    /**
     * Returns the content text so that any view printing the object shows it; the result is null
     * while content is unset.
     */
    @Override
    public String toString() {
        return content;
    }
}
