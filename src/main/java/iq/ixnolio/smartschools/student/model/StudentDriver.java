/*
 * Holds the student's driver as a row and as a Gson object: name, phone, image URL, the car's
 * name, colour and number, and spyId. The class has only getters and setters, so each field keeps
 * whatever the JSON or a caller put there, with null for a missing string and 0 for a missing
 * spyId.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `StudentDriver` (columns as in StudentDriver_Table; JSON keys are the field names).
 */
public class StudentDriver extends BaseModel {
    private String name;
    private String phone;
    private String imageUrl;
    private String carName;
    private String carColor;
    private String carNumber;
    private long spyId;

    /**
     * Lets Gson build an empty driver and then fill its fields.
     */
    public StudentDriver() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }
}
