/*
 * Holds a school's settings: scId, display name, domain, fees currency, logo, a wisdomMDate
 * string, two permission flags, an app state read under the JSON key app_status, and lists of
 * ratings and mark strings. It extends DBFlow's BaseModel. Its only logic is the constructors'
 * defaults and the currency fallback in getFeesCurrency.
 */
package iq.ixnolio.smartschools.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class School extends com.raizlabs.android.dbflow.structure.BaseModel {


    /**
     * Public and also reachable through getters and setters; both flags start false.
     */
    public boolean canEditInfo,canUploadPhoto;

    private String scId, schoolName, domain, feesCurrency, logo, wisdomMDate;

    /**
     * Gson reads and writes this field under the JSON key app_status instead of the field name.
     */
    @SerializedName("app_status")
    private int AppState;

    private List<SchoolRating> ratings;
    private List<SchoolMarkString> markStrings;


    /**
     * Sets AppState to 1 and wisdomMDate to the string "0" instead of 0 and null. Gson uses a
     * no-arg constructor when one exists, so these values stay when the JSON lacks those keys.
     */
    public School() {
        AppState=1;
        wisdomMDate="0";
    }

    /**
     * Leaves logo, both flags and both lists unset.
     */
    public School(String scId, int appState, String schoolName, String domain, String feesCurrency, String wisdomMDate) {
        this.scId = scId;
        AppState = appState;
        this.schoolName = schoolName;
        this.domain = domain;
        this.feesCurrency = feesCurrency;
        this.wisdomMDate=wisdomMDate;
    }

    public int getAppState() {
        return AppState;
    }

    public void setAppState(int appState) {
        AppState = appState;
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

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getFeesCurrency() {
        // A null feesCurrency is replaced by a fixed Arabic-text default and stored. The getter
        // therefore changes the object, and later reads and any serialization after the call see
        // that default.
        if(feesCurrency==null)
            feesCurrency="دينار عراقي";
        return feesCurrency;
    }

    public void setFeesCurrency(String feesCurrency) {
        this.feesCurrency = feesCurrency;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getWisdomMDate() {
        return wisdomMDate;
    }

    public void setWisdomMDate(String wisdomMDate) {
        this.wisdomMDate = wisdomMDate;
    }

    public boolean isCanEditInfo() {
        return canEditInfo;
    }

    public void setCanEditInfo(boolean canEditInfo) {
        this.canEditInfo = canEditInfo;
    }

    public boolean isCanUploadPhoto() {
        return canUploadPhoto;
    }

    public void setCanUploadPhoto(boolean canUploadPhoto) {
        this.canUploadPhoto = canUploadPhoto;
    }

    /**
     * Null until set or filled by deserialization.
     */
    public List<SchoolRating> getRatings() {
        return ratings;
    }

    public void setRatings(List<SchoolRating> ratings) {
        this.ratings = ratings;
    }

    /**
     * Like ratings, null until set or filled by deserialization.
     */
    public List<SchoolMarkString> getMarkStrings() {
        return markStrings;
    }

    public void setMarkStrings(List<SchoolMarkString> markStrings) {
        this.markStrings = markStrings;
    }

}
