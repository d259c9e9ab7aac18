/*
 * Extends the homework list response with a list of homework courses, kept in a plain field behind
 * a setter and a getter.
 */
package iq.ixnolio.smartschools.student.response;

import iq.ixnolio.smartschools.student.model.Homework;
import iq.ixnolio.smartschools.student.model.HwCourse;

import java.util.List;

public class ActiveHwResponse extends ListResponse<Homework>{

    private List<HwCourse> courses;

    public void setCourses(List<HwCourse> courses) {
        this.courses = courses;
    }

    public List<HwCourse> getCourses() {
        return courses;
    }
}
