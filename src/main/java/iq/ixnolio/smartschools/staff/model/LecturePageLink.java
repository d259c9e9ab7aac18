package iq.ixnolio.smartschools.staff.model;

/**
 * Row of `teLectureLinks` (columns as in LecturePageLink_Table; JSON keys are the field names).
 */
public class LecturePageLink extends LecturePage {
    private String link;

    public LecturePageLink() {
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
