/*
 * Holds one poll page of a lecture: a title, a results flag, a vote count and the poll's options,
 * as plain fields with accessors and no logic of their own.
 */
package iq.ixnolio.smartschools.staff.model;

import java.util.List;

/**
 * Row of `teLecturePolls` (columns as in LecturePagePoll_Table; JSON keys are the field names).
 */
public class LecturePagePoll extends LecturePage {
    private String title;
    private boolean showResults;
    /**
     * Defaults to 0 on a new instance, and nothing in this class keeps it in step with the options
     * list.
     */
    private int voteCount;
    /** Poll options (not a column). */
    private List<LecturePollItem> items;

    public LecturePagePoll() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowResults() {
        return showResults;
    }

    public void setShowResults(boolean showResults) {
        this.showResults = showResults;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    /**
     * The options field has no initial value, so this returns null until setItems is called; check
     * it before iterating.
     */
    public List<LecturePollItem> getItems() {
        return items;
    }

    public void setItems(List<LecturePollItem> items) {
        this.items = items;
    }
}
