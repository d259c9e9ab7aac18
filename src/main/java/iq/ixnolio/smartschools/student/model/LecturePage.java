package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.staff.model.LectureFile;

/**
 * Row of `LecturePage` (columns as in LecturePage_Table; JSON keys are the field names).
 */
public class LecturePage extends BaseModel {
    private String title;
    private long lectureId;
    private long spyId;
    private String type;
    private String subType;
    private int index;
    private int cat;
    private LectureFile file;
    private LectureFile image;
    private String content;
    private LectureQuestionAnswer myAnswer;
    private String link;
    private boolean viewed;

    public LecturePage() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public LectureFile getFile() {
        return file;
    }

    public void setFile(LectureFile file) {
        this.file = file;
    }

    public LectureFile getImage() {
        return image;
    }

    public void setImage(LectureFile image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LectureQuestionAnswer getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(LectureQuestionAnswer myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }
}
