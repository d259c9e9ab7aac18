/*
 * Holds one pair item of a lecture page: two texts and two images, linked to a page by pageId and
 * to a lecture by lectureId. The images are LectureFile objects from the staff model package, so
 * the student and staff models share that file class. The class only stores fields and checks
 * nothing: it does not require pageId to belong to lectureId, and either image may be null while
 * its text is set, or the reverse.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.staff.model.LectureFile;

/**
 * Row of `LectureConnectItems` (columns as in LectureConnectItem_Table; JSON keys are the field names).
 */
public class LectureConnectItem extends BaseModel {
    private long pageId;
    private long lectureId;
    private long spyId;
    private String text1;
    private String text2;
    private LectureFile image1;
    private LectureFile image2;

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

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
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
}
