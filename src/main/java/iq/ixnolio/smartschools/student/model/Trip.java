/*
 * Holds a trip with a start date string and a spyId number, on top of the id kept by BaseModel.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

public class Trip extends BaseModel {

    private long spyId;
    private String startDate;

    public Trip() {
    }

    /**
     * spyId stays at 0 here until setSpyId is called.
     */
    public Trip(long id, String startDate) {
        super(id);
        this.startDate = startDate;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
