/*
 * Holds one page of a lecture: its kind as type and subType, its index, optional content, file,
 * image and link, and the student's answer and viewed flag. Depending on the kind, it also carries
 * lists of files, choices, slide items or blanks that are not columns. Saving a page first writes
 * its choices and slide items, each stamped with this page's keys, and then the page itself
 * through BaseModel.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.staff.model.LectureFile;
import iq.ixnolio.smartschools.model.LecturePageType;
import java.util.List;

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
    /**
     * file, image, myAnswer, files and values are not written by the save override below; whether
     * they are stored at all depends on BaseModel.save.
     */
    private LectureFile file;
    private LectureFile image;
    private String content;
    private LectureQuestionAnswer myAnswer;
    private String link;
    private boolean viewed;
    /** The page kind resolved from type (not a column). */
    private LecturePageType type2;
    /** Files of a file page (not a column). */
    private List<LectureFile> files;
    /** Choices of a choice question (not a column). */
    private List<LectureQuestionChoice> choices;
    /** Items of a slide page (not a column). */
    private List<LectureSlideItem> slideItems;
    /** Blanks of a blanks question (not a column). */
    private List<LectureBlankItem> values;

    public LecturePage() {
    }

    /** Also writes the choices and the slide items (the lecture screen reads them back by page), stamped with this page's keys. */
    @Override
    public boolean save() {
        // The children copy scId, spyId, lectureId and id before the page row is written, so those
        // keys must already be set; a page whose id is still 0 gives each child pageId 0. A null
        // list skips that kind, and an empty list saves nothing.
        if (choices != null) {
            // Example: a page with id 12 and lectureId 5 gives each choice pageId 12 and lectureId
            // 5. The result of each child save is ignored, so a failure partway through leaves the
            // earlier children already written.
            for (LectureQuestionChoice choice : choices) {
                choice.setScId(scId);
                choice.setSpyId(spyId);
                choice.setLectureId(lectureId);
                choice.setPageId(id);
                choice.save();
            }
        }
        if (slideItems != null) {
            for (LectureSlideItem item : slideItems) {
                item.setScId(scId);
                item.setSpyId(spyId);
                item.setLectureId(lectureId);
                item.setPageId(id);
                if (item.getFile() != null) { // no lectureId: the repository drops the lecture's files that are not page files
                    // The slide's file is stamped with this page's keys but not saved here; this
                    // method never calls save on the file itself.
                    item.getFile().setScId(scId);
                    item.getFile().setSpyId(spyId);
                    item.getFile().setPageId(id);
                }
                item.save();
            }
        }
        // Returns only the page's own save result; the results of the child saves play no part in
        // it.
        return super.save();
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

    public LecturePageType getType2() {
        return type2;
    }

    public void setType2(LecturePageType type2) {
        this.type2 = type2;
    }

    public List<LectureFile> getFiles() {
        return files;
    }

    public void setFiles(List<LectureFile> files) {
        this.files = files;
    }

    public List<LectureQuestionChoice> getChoices() {
        return choices;
    }

    public void setChoices(List<LectureQuestionChoice> choices) {
        this.choices = choices;
    }

    public List<LectureSlideItem> getSlideItems() {
        return slideItems;
    }

    public void setSlideItems(List<LectureSlideItem> slideItems) {
        this.slideItems = slideItems;
    }

    public List<LectureBlankItem> getValues() {
        return values;
    }

    public void setValues(List<LectureBlankItem> values) {
        this.values = values;
    }
}
