/*
 * Holds one academic class record: a title string, the id of its year and a supervisor string. The
 * getters and setters store and return values as given, with no checks.
 */
package iq.ixnolio.smartschools.model;

/**
 * Row of `AcaClass` (columns as in AcaClass_Table; JSON keys are the field names).
 */
public class AcaClass extends BaseModel {
    private String title;
    /**
     * yearId is a primitive int, so a record whose year was never set reads 0, not null.
     */
    private int yearId;
    private String supervisor;

    public AcaClass() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYearId() {
        return yearId;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }
}
