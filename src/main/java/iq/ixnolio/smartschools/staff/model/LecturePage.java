/*
 * Holds one page of a lecture as Gson reads it from JSON: the lecture_id and tpy keys fill
 * lectureId and tpyId, and a LectureReport may be attached. The id and scId fields come from
 * BaseModel. insert() and update() always throw IllegalStateException, so callers must persist a
 * page with save().
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;

public class LecturePage extends BaseModel {
    @SerializedName("lecture_id")
    private long lectureId;
    private String type;
    private int index;
    @SerializedName("tpy")
    private long tpyId;
    private int cat;

    private LectureReport report;

    public LecturePage() {
    }

    /**
     * Copies the fields one by one; they are primitives or strings, so the copy and the source can
     * then change independently.
     */
    public LecturePage(LecturePage lecturePage) {
        this.id = lecturePage.id;
        this.scId = lecturePage.scId;
        this.lectureId = lecturePage.lectureId;
        this.type = lecturePage.type;
        this.index = lecturePage.index;
        this.tpyId = lecturePage.tpyId;
        this.cat = lecturePage.cat;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public long getLectureId() {
        return lectureId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The page's position in its lecture, as the pages list sorts by it. */
    public int getOrder() {
        return index;
    }

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public LectureReport getReport() {
        return report;
    }

    public void setReport(LectureReport report) {
        this.report = report;
    }

    /**
     * Throws on every call, before anything is written.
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
