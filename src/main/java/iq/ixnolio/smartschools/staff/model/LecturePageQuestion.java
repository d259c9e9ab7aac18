/*
 * Holds one question page of a lecture: an optional image, a title, a subType, a results flag, an
 * answer object in myAnswer and the list of choices, as plain fields with accessors.
 */
package iq.ixnolio.smartschools.staff.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of `teLectureQuestions` (columns as in LecturePageQuestion_Table; JSON keys are the field names).
 */
public class LecturePageQuestion extends LecturePage {
    private LectureFile image;
    private String title;
    private String subType;
    private boolean showResults;
    /**
     * Null until set, since the field has no initial value.
     */
    private LectureQuestionAnswer myAnswer;
    /** Choices of the question (not a column); a new question has none yet. */
    private List<LectureQuestionChoice> choices = new ArrayList<>();

    public LecturePageQuestion() {
    }

    public LectureFile getImage() {
        return image;
    }

    public void setImage(LectureFile image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public boolean isShowResults() {
        return showResults;
    }

    public void setShowResults(boolean showResults) {
        this.showResults = showResults;
    }

    public LectureQuestionAnswer getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(LectureQuestionAnswer myAnswer) {
        this.myAnswer = myAnswer;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing through it changes this page; it
     * starts empty rather than null.
     */
    public List<LectureQuestionChoice> getChoices() {
        return choices;
    }

    /**
     * Replaces the list outright; passing null undoes the empty-list start, so getChoices may then
     * return null.
     */
    public void setChoices(List<LectureQuestionChoice> choices) {
        this.choices = choices;
    }
}
