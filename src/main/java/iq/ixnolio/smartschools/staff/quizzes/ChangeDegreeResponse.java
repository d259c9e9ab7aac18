/*
 * Response subtype carrying a total degree as a boxed Float, which is null until set, so an absent
 * total is distinct from zero.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import iq.ixnolio.smartschools.response.Response;

public class ChangeDegreeResponse extends Response {
    private Float totalDegree ;

    public ChangeDegreeResponse(){
        totalDegree = null ;
    }

    public Float getTotalDegree() {
        return totalDegree;
    }

    public void setTotalDegree(Float totalDegree) {
        this.totalDegree = totalDegree;
    }
}
