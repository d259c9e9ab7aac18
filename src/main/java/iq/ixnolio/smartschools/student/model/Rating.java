/*
 * Keeps one rating of a student as a row and as a Gson object, and lets it pass through a Parcel.
 * writeToParcel and the Parcel constructor must keep one order: id, scId, spyId, date, value,
 * rating, then seen as an int.
 */
package iq.ixnolio.smartschools.student.model;

import android.os.Parcel;
import android.os.Parcelable;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `Rating` (columns as in Rating_Table; JSON keys are the field names).
 */
public class Rating extends BaseModel implements Parcelable {
    private long spyId;
    private long date;
    private long value;
    private String rating;
    private boolean seen;

    public Rating() {
    }

    protected Rating(Parcel in) {
        // Java evaluates the arguments left to right, so the id long is read before the scId
        // string, matching the first two writes in writeToParcel.
        super(in.readLong(), in.readString());
        spyId = in.readLong();
        date = in.readLong();
        value = in.readLong();
        rating = in.readString();
        // Any int but 1 reads back as false, and writeToParcel only ever writes 1 or 0.
        seen = in.readInt() == 1;
    }

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(scId);
        dest.writeLong(spyId);
        dest.writeLong(date);
        dest.writeLong(value);
        dest.writeString(rating);
        dest.writeInt(seen ? 1 : 0);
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

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    /**
     * value and seen are not set here, so they stay 0 and false.
     */
    public Rating(long id, String scId, long spyId, long date, String rating) {
        super(id, scId);
        this.spyId = spyId;
        this.date = date;
        this.rating = rating;
    }
}
