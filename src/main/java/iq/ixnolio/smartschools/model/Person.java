/*
 * Holds a stored person and tracks which stored person is in use. getActivePerson reads the row
 * whose active column is true, and getAnyPerson reads any row. setActivePerson clears active on
 * every stored row and saves this one as active in a single transaction, so once it commits this
 * is the only active row. toAccount copies the fields into an OpenedAccount.
 */
package iq.ixnolio.smartschools.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * Row of `Person` (columns as in Person_Table; JSON keys are the field names).
 */
public class Person extends BaseModel {
    private String name;
    private long birthDate;
    private String address;
    private String phone;
    private String code;
    private int type;
    private int gender;
    private String imageUrl;
    private String lat;
    private String lng;
    private int congratulatedYear;
    private String token;
    private boolean active;

    public Person() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getCongratulatedYear() {
        return congratulatedYear;
    }

    public void setCongratulatedYear(int congratulatedYear) {
        this.congratulatedYear = congratulatedYear;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** The person whose account is in use (the one last marked active), or null. */
    public static Person getActivePerson() {
        // querySingle returns one match. If several rows were active, only one of them would come
        // back; setActivePerson keeps the count of active rows at one.
        return SQLite.select().from(Person.class).where(Person_Table.active.eq(true)).querySingle();
    }

    /** Any stored person, or null when no account was ever saved. */
    public static Person getAnyPerson() {
        // The query has no ordering, so when several rows exist, which one comes back is up to
        // SQLite.
        return SQLite.select().from(Person.class).querySingle();
    }

    /** Marks this person as the one in use: every other stored person becomes inactive. */
    public void setActivePerson() {
        // The field is set before the transaction so that save writes true for this row.
        active = true;
        FlowManager.getDatabaseForTable(Person.class).executeTransaction(wrapper -> {
            // This update must run before save. In the other order, the bulk update would also
            // reset this row's stored active flag to false.
            SQLite.update(Person.class).set(Person_Table.active.eq(false)).execute(wrapper);
            // save runs through the same transaction wrapper, so if either step throws, DBFlow
            // ends the transaction without committing either change.
            save(wrapper);
        });
    }

    /** The account the drawer lists and opens for this person. */
    public iq.ixnolio.smartschools.customs.model.OpenedAccount toAccount() {
        // The values are copied at call time. Later setters on this person do not change the
        // returned account.
        return new iq.ixnolio.smartschools.customs.model.OpenedAccount(getId(), getScId(), getName(), getType(), getImageUrl(), isActive(), getGender());
    }
}
