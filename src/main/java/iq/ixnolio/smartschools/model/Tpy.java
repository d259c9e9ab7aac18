/*
 * Holds a person's record for one year, mapped from JSON through Gson's @SerializedName keys such
 * as "yearid", "app_state" and "m_date". The id field comes from BaseModel, exposed here through
 * getId and setId. The two static lookups query the table through Tpy_Table columns together with
 * scIdOp, returning either the latest year or one specific year for a person.
 */
package iq.ixnolio.smartschools.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class Tpy extends BaseModel {
    private Person person;
    @SerializedName("yearid")
    private int yearId;
    @SerializedName("image")
    private String imageUrl;
    private int state;
    @SerializedName("app_state")
    private int appState;
    private String message;
    @SerializedName("year")
    private String year;
    @SerializedName("m_date")
    private String mDate = "0";

    @Override
    public long getId() {
        return id;
    }

    public Person getPerson() {
        return person;
    }

    public int getYearId() {
        return yearId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getState() {
        return state;
    }

    public int getAppState() {
        return appState;
    }

    public String getMessage() {
        return message;
    }

    public String getYear() {
        return year;
    }

    public String getMDate() {
        return mDate;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setYear(String year) {
        this.year = year;
    }

    public void setMDate(String mDate) {
        this.mDate = mDate;
    }

    @Override
    public String toString() {
        // Returns only the year label, so any text view of this object shows that label and can be
        // null when year was never set.
        return year;
    }

    /**
     * Ordering by yearId with ascending false sorts newest first, and querySingle takes the top
     * row. For example, with rows for years 3, 5 and 4, the row for year 5 is returned. The result
     * is null when the person has no rows.
     */
    public static Tpy getLastTpyByPersonId(String scId, long personId) {
        return SQLite.select().from(Tpy.class)
                .where(Tpy_Table.person_id.eq(personId))
                .and(scIdOp.eq(scId))
                .orderBy(Tpy_Table.yearId, false)
                .querySingle();
    }

    /**
     * Matches person, scId and the exact yearId. The result is null if that year has no row.
     */
    public static Tpy getByPersonId(String scId, long personId, int yearId) {
        return SQLite.select().from(Tpy.class)
                .where(Tpy_Table.person_id.eq(personId))
                .and(scIdOp.eq(scId))
                .and(Tpy_Table.yearId.eq(yearId))
                .querySingle();
    }
}
