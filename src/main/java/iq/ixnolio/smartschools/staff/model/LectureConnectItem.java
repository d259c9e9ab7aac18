/*
 * Plain data holder: each getter returns its field unchanged and each setter stores its argument
 * with no checks, so nulls and any long value pass through as given. The fields come in numbered
 * pairs (text, image and file name, each as 1 and 2), beside three long ids and one boolean.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `teLectureConnectItems` (columns as in LectureConnectItem_Table; JSON keys are the field names).
 */
public class LectureConnectItem extends BaseModel {
    private long pageId;
    private long lectureId;
    private long tpyId;
    private String text1;
    private String text2;
    /**
     * The setter keeps the LectureFile object it is given, so later changes made to that object
     * show through this getter.
     */
    private LectureFile image1;
    private LectureFile image2;
    private String fileName1;
    private String fileName2;
    private boolean showResults;

    /**
     * Leaves every field at its Java default: ids 0, texts, images and file names null, and
     * showResults false. A JSON reader that builds the object reflectively can use this
     * no-argument form before it fills the fields.
     */
    public LectureConnectItem() {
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

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public LectureFile getImage1() {
        return image1;
    }

    public void setImage1(LectureFile image1) {
        this.image1 = image1;
    }

    public LectureFile getImage2() {
        return image2;
    }

    public void setImage2(LectureFile image2) {
        this.image2 = image2;
    }

    public String getFileName1() {
        return fileName1;
    }

    public void setFileName1(String fileName1) {
        this.fileName1 = fileName1;
    }

    public String getFileName2() {
        return fileName2;
    }

    public void setFileName2(String fileName2) {
        this.fileName2 = fileName2;
    }

    public boolean isShowResults() {
        return showResults;
    }

    public void setShowResults(boolean showResults) {
        this.showResults = showResults;
    }
}
