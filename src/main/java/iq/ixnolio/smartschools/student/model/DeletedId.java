package iq.ixnolio.smartschools.student.model;

/**
 * A row deleted on the server since the last sync: its table (type, e.g. "students_rating") and id.
 */
public class DeletedId {
    private String type;
    private long deletedId;

    public String getType() {
        return type;
    }

    public long getDeletedId() {
        return deletedId;
    }
}
