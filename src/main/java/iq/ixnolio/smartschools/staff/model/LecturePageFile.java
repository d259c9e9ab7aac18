package iq.ixnolio.smartschools.staff.model;

/**
 * Row of `teLectureFilePages` (columns as in LecturePageFile_Table; JSON keys are the field names).
 */
public class LecturePageFile extends LecturePage {
    private LectureFile file;
    private String subType;

    public LecturePageFile() {
    }

    public LectureFile getFile() {
        return file;
    }

    public void setFile(LectureFile file) {
        this.file = file;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
