package iq.ixnolio.smartschools.model;

/**
 * Row of `school_ratings` (columns as in SchoolRating_Table; JSON keys are the field names).
 */
public class SchoolRating extends BaseModel {
    private String rating;

    public SchoolRating() {
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    @Override
    public String toString() {
        return rating;
    }
}
