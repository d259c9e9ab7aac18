/*
 * Types a ListResponse to TeClassCourse items; both constructors only delegate to ListResponse.
 */
package iq.ixnolio.smartschools.staff.response;

import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.student.response.ListResponse;

import java.util.List;

public class HwCCResponse extends ListResponse<TeClassCourse> {
    public HwCCResponse() {
    }

    public HwCCResponse(List<TeClassCourse> data) {
        super(data);
    }
}
