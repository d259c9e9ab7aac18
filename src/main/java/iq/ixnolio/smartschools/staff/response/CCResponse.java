/*
 * Carries a list of TeClassCourse entries in the shared ListResponse shape, passing the list
 * straight to the parent constructor.
 */
package iq.ixnolio.smartschools.staff.response;

import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.student.response.ListResponse;

import java.util.List;

public class CCResponse extends ListResponse<TeClassCourse> {


    public CCResponse() {}

    public CCResponse(List<TeClassCourse> list) {
        super(list);
    }
}
