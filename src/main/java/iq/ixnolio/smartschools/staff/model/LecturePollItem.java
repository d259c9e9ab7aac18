/*
 * Holds a poll item's title, page and lecture ids, vote count and tpyId, exposed through plain
 * getters and setters. Two fields are read from JSON keys that differ from their Java names.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;

public class LecturePollItem extends BaseModel {

    private String title;
    private long pageId;
    private long lectureId;
    /**
     * Gson fills this from the JSON key votes_count, so renaming the field does not change the key
     * that is read.
     */
    @SerializedName("votes_count")
    private int voteCount;
    /**
     * Read from the JSON key tpy, not tpyId.
     */
    @SerializedName("tpy")
    private long tpyId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }
}
