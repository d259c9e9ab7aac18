/*
 * A response holding one AttendanceItem; the constructor just passes it to SingleResponse.
 */
package iq.ixnolio.smartschools.staff.absence;

import iq.ixnolio.smartschools.staff.model.AttendanceItem;
import iq.ixnolio.smartschools.student.response.SingleResponse;

public class AddAttendanceResponse extends SingleResponse<AttendanceItem> {
    public AddAttendanceResponse(AttendanceItem data){
        super(data);
    }
}
