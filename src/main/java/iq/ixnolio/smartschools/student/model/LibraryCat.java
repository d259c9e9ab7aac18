package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `LibraryCat` (columns as in LibraryCat_Table; JSON keys are the field names).
 */
public class LibraryCat extends BaseModel {
    private String title;
    private long date;

    public LibraryCat() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
