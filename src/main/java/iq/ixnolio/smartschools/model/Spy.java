/*
 * Holds one person's record for a single school year, read from local rows and mapped from JSON,
 * where the SerializedName annotations give keys that differ from the field names. The two static
 * lookups return one record for a person in a school, either for an exact year or for the highest
 * yearId. Session reads getAppState from it when it works out the app state.
 */
package iq.ixnolio.smartschools.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class Spy extends BaseModel {

    private long fee;
    @SerializedName("mDate")
    private String mDate = "0";
    private Person person;

    @SerializedName("class")
    private AcaClass stAcaClass;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("yearid")
    private int yearId;
    @SerializedName("year")
    private String yearName;
    @SerializedName("note")
    private String note;
    private int state;
    @SerializedName("final_score")
    private int finalScore;
    @SerializedName("final_score2")
    private int finalScore2;

    /**
     * Compared with the school's app state in Session.getAppState, where the larger value is used.
     */
    @SerializedName("app_state")
    private int appState;


    private String message;
    @SerializedName("free_phone_number")
    private String freePhoneNumber;

    @SerializedName("can_edit_free_phone_number")
    private boolean canEditFreePhoneNumber;

    @Override
    public long getId() {
        return id;
    }

    public Person getPerson() {
        return person;
    }

    public AcaClass getStAcaClass() {
        return stAcaClass;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNote() {
        return note;
    }

    public int getState() {
        return state;
    }

    public int getFinalScore() {
        return finalScore;
    }

    public int getFinalScore2() {
        return finalScore2;
    }

    public int getAppState() {
        return appState;
    }

    public String getMessage() {
        return message;
    }

    public String getYearName() {
        return yearName;
    }

    public int getYearId() {
        return yearId;
    }

    public String getMDate() {
        return mDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMDate(String mDate) {
        this.mDate = mDate;
    }

    public long getFee() {
        return fee;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }

    public void setStAcaClass(AcaClass stAcaClass) {
        this.stAcaClass = stAcaClass;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setFinalScore(int finalScore) {
        this.finalScore = finalScore;
    }

    public void setFinalScore2(int finalScore2) {
        this.finalScore2 = finalScore2;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public String getFreePhoneNumber() {
        return freePhoneNumber;
    }

    public void setFreePhoneNumber(String freePhoneNumber) {
        this.freePhoneNumber = freePhoneNumber;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public boolean isCanEditFreePhoneNumber() {
        return canEditFreePhoneNumber;
    }

    public void setCanEditFreePhoneNumber(boolean canEditFreePhoneNumber) {
        this.canEditFreePhoneNumber = canEditFreePhoneNumber;
    }

    @Override
    public String toString() {
        // Shows only the year name.
        return yearName;
    }

    @Override
    public void setScId(String scId) {
        // The school id is also passed down to the nested class object, so stAcaClass must already
        // be set when this is called.
        super.setScId(scId);
        getStAcaClass().setScId(scId);
    }

    /**
     * Returns the person's Spy of the given year in the given school.
     */
    public static Spy getByPersonId(String scId, long personId, int yearId) {
        // Exact match on the year; returns null when the person has no record for that year in
        // that school.
        return SQLite.select().from(Spy.class)
                .where(Spy_Table.person_id.eq(personId))
                .and(Spy_Table.yearId.eq(yearId))
                .and(scIdOp.eq(scId))
                .querySingle();
    }

    /**
     * With no year given, the highest yearId sorts first, so the latest record is returned;
     * records for years 3 and 5 give the one for year 5.
     */
    public static Spy getByPersonId(String scId, long personId) {
        return SQLite.select().from(Spy.class)
                .where(Spy_Table.person_id.eq(personId))
                .and(scIdOp.eq(scId))
                .orderBy(Spy_Table.yearId, false)
                .querySingle();
    }
}
