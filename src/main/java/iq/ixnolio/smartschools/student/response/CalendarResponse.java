/*
 * Holds the result of a school calendar request: a status, an accepted flag and the calendar
 * items. All three are set once by the constructor and exposed only through getters, and the list
 * reference is stored exactly as passed in.
 */
package iq.ixnolio.smartschools.student.response;

import iq.ixnolio.smartschools.response.ResponseStatus;
import iq.ixnolio.smartschools.student.model.SchoolCalendarItem;

import java.util.List;

public class CalendarResponse {

    private ResponseStatus status;
    private boolean accepted;
    private List<SchoolCalendarItem> tableItems;

    public CalendarResponse(ResponseStatus status, boolean accepted, List<SchoolCalendarItem> tableItems){
        this.status = status;
        this.accepted = accepted;
        this.tableItems=tableItems;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public List<SchoolCalendarItem> getTableItems() {
        return tableItems;
    }

    public boolean isAccepted() {
        return accepted;
    }
}
