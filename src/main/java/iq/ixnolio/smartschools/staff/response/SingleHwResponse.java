/*
 * Wraps one TeHomework in the shared SingleResponse shape and can also hold a TeClassCourse, which
 * is set after construction.
 */
package iq.ixnolio.smartschools.staff.response;

import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.student.response.SingleResponse;

public class SingleHwResponse extends SingleResponse<TeHomework> {

    /**
     * Stays null until setClassCourse is called, because neither constructor sets it.
     */
    private TeClassCourse classCourse;

    public SingleHwResponse() {}

    public SingleHwResponse(TeHomework home) {
        super(home);
    }

    public void setClassCourse(TeClassCourse classCourse) {
        this.classCourse = classCourse;
    }
}
