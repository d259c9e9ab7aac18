/*
 * Holds one record of car, trip, notification and state values that Gson fills from the JSON keys
 * named in the annotations, plus a linked Person and a local date string. Besides getters and
 * setters that only read and write fields, the class defines identity. Two instances are equal
 * only when they are exactly the same class, pass the parent's equality check and share the same
 * id. The hash code combines the parent's hash with the id, so it stays consistent with that
 * equality.
 */
package iq.ixnolio.smartschools.driver.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Person;

public class Dpy extends BaseModel {

    /**
     * The JSON key is the all-lower-case yearid, unlike the Java name. If the annotation stops
     * matching the incoming key, Gson leaves the field at 0.
     */
    @SerializedName("yearid") private long yearId;
    @SerializedName("image") private String image;
    @SerializedName("carName") private String carName;
    @SerializedName("carColor") private String carColor;
    @SerializedName("carNumber") private String carNumber;
    @SerializedName("tripStartTime") private String tripStartTime;
    @SerializedName("tripEndTime") private String tripEndTime;
    /**
     * The notification and state values are plain ints, and this class does not interpret their
     * codes.
     */
    @SerializedName("startNotification") private int startNotification;
    @SerializedName("nearNotification") private int nearNotification;
    @SerializedName("arriveNotification") private int arriveNotification;
    @SerializedName("state") private int state;
    /**
     * Read from the snake-case key app_state, which is separate from state above.
     */
    @SerializedName("app_state") private int appState;
    @SerializedName("message") private String message;
    @SerializedName("state_date") private String stateDate;
    @SerializedName("year") private String year;

    @SerializedName("device_id") private String deviceId;

    /**
     * This field has no annotation, so Gson matches it by its field name. It starts as the string
     * "0" rather than null.
     */
    private String mDate="0";

    /**
     * Also unannotated, so Gson maps it under the key person.
     */
    private Person person;

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public long getYearId() {
        return yearId;
    }

    public void setYearId(long yearId) {
        this.yearId = yearId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public String getTripEndTime() {
        return tripEndTime;
    }

    public void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public int getStartNotification() {
        return startNotification;
    }

    public void setStartNotification(int startNotification) {
        this.startNotification = startNotification;
    }

    public int getNearNotification() {
        return nearNotification;
    }

    public void setNearNotification(int nearNotification) {
        this.nearNotification = nearNotification;
    }

    public int getArriveNotification() {
        return arriveNotification;
    }

    public void setArriveNotification(int arriveNotification) {
        this.arriveNotification = arriveNotification;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAppState() {
        return appState;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStateDate() {
        return stateDate;
    }

    public void setStateDate(String stateDate) {
        this.stateDate = stateDate;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMDate() {
        return mDate;
    }

    public void setMDate(String mDate) {
        this.mDate = mDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent's check must also pass, so matching ids alone do not make two records equal.
        if (!super.equals(o)) return false;
        Dpy dpy = (Dpy) o;
        return id == dpy.id;
    }

    @Override
    public int hashCode() {
        // The id's upper and lower 32 bits are XORed into one int. For a long id of 5, the upper
        // half is 0, so the term is 5 and the result is super.hashCode() * 31 + 5.
        return super.hashCode() * 31 + (int) (id ^ (id >>> 32));
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
