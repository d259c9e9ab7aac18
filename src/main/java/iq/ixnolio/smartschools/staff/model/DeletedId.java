package iq.ixnolio.smartschools.staff.model;

/**
 * One deletion the teacher info sync reports: the id of the removed row and the kind of row
 * ("notifications", "attendance", "timetable").
 */
public class DeletedId {

    private long deletedId;
    private String type;

    public long getDeletedId() {
        return deletedId;
    }

    public String getType() {
        return type;
    }
}
