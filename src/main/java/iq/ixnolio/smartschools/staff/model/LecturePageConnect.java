package iq.ixnolio.smartschools.staff.model;

import java.util.List;

/**
 * Row of `teLectureConnect` (columns as in LecturePageConnect_Table; JSON keys are the field names).
 */
public class LecturePageConnect extends LecturePage {
    private String title;
    private boolean showResults;
    /** Pairs to connect (not a column). */
    private List<LectureConnectItem> items;

    public LecturePageConnect() {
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

    public List<LectureConnectItem> getItems() {
        return items;
    }

    public void setItems(List<LectureConnectItem> items) {
        this.items = items;
    }
}
