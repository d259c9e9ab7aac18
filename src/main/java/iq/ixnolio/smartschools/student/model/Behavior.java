/*
 * Plain data holder for one behavior note tied to a spyId and a date, with a seen flag.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

public class Behavior extends BaseModel {
    private long spyId;
    private long date;
    private String behavior;
    /**
     * Starts as true, and the four-argument constructor leaves it so. Only setSeen can change it.
     */
    private boolean seen = true;

    public Behavior() {
    }

    public Behavior(long id, long spyId, long date, String behavior) {
        this.id = id;
        this.spyId = spyId;
        this.date = date;
        this.behavior = behavior;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
