package iq.ixnolio.smartschools.staff.model;

/**
 * Row of `teLectureYoutube` (columns as in LecturePageYoutube_Table; JSON keys are the field names).
 */
public class LecturePageYoutube extends LecturePage {
    private String videoLink;

    public LecturePageYoutube() {
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }
}
