/*
 * Holds a text label for a mark type with a float min and max. The values are set and read without
 * checks, and nothing here compares min to max or tests a value against the range.
 */
package iq.ixnolio.smartschools.model;

/**
 * Row of `school_mark_strings` (columns as in SchoolMarkString_Table; JSON keys are the field names).
 */
public class SchoolMarkString extends BaseModel {
    private String string;
    private int typeId;
    /**
     * min and max are floats, so fractional bounds such as 4.5 fit; unset, both read 0.
     */
    private float min;
    private float max;

    public SchoolMarkString() {
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }
}
