package iq.ixnolio.smartschools.student.model;

import android.os.Parcel;
import android.os.Parcelable;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `LibraryCat` (columns as in LibraryCat_Table; JSON keys are the field names).
 */
public class LibraryCat extends BaseModel implements Parcelable {
    private String title;
    private long date;

    public LibraryCat() {
    }

    /** A category known by its id alone (the key a link row or a query needs). */
    public LibraryCat(long id) {
        super(id);
    }

    protected LibraryCat(Parcel in) {
        super(in.readLong(), in.readString());
        title = in.readString();
        date = in.readLong();
    }

    public static final Creator<LibraryCat> CREATOR = new Creator<LibraryCat>() {
        @Override
        public LibraryCat createFromParcel(Parcel in) {
            return new LibraryCat(in);
        }

        @Override
        public LibraryCat[] newArray(int size) {
            return new LibraryCat[size];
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
        dest.writeString(title);
        dest.writeLong(date);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
