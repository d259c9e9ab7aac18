/*
 * Holds one remembered account: the school's scId, name, domain, code and image, and the person's
 * ids and name, all through plain getters and setters with no checks. Unlike the other records in
 * this package, it extends DBFlow's own BaseModel directly rather than this package's BaseModel.
 */
package iq.ixnolio.smartschools.model;

/**
 * Row of `AccountHistory` (columns as in AccountHistory_Table; JSON keys are the field names).
 */
public class AccountHistory extends com.raizlabs.android.dbflow.structure.BaseModel {
    private String scId;
    private String schoolName;
    private String domain;
    /**
     * The ids are boxed Long and Integer, so null means the value was never set; unboxing one of
     * them while it is null throws a NullPointerException.
     */
    private Long personId;
    private String name;
    private Long tpyId;
    private Long spyId;
    private Long dpyId;
    private Integer yearId;
    private String imageUrl;
    private String code;
    /**
     * showInLogin and logoutStatus are public fields with no accessors, read and written directly.
     * Both start as false.
     */
    public boolean showInLogin;
    public boolean logoutStatus;

    public AccountHistory() {
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTpyId() {
        return tpyId;
    }

    public void setTpyId(Long tpyId) {
        this.tpyId = tpyId;
    }

    public Long getSpyId() {
        return spyId;
    }

    public void setSpyId(Long spyId) {
        this.spyId = spyId;
    }

    public Long getDpyId() {
        return dpyId;
    }

    public void setDpyId(Long dpyId) {
        this.dpyId = dpyId;
    }

    public Integer getYearId() {
        return yearId;
    }

    public void setYearId(Integer yearId) {
        this.yearId = yearId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
