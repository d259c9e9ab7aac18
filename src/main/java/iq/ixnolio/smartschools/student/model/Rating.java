package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `Rating` (columns as in Rating_Table; JSON keys are the field names).
 */
public class Rating extends BaseModel {
    private long spyId;
    private long date;
    private long value;
    private String rating;
    private boolean seen;

    public Rating() {
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public Rating(long id, String scId, long spyId, long date, String rating) {
        super(id, scId);
        this.spyId = spyId;
        this.date = date;
        this.rating = rating;
    }
}
