/*
 * Holds one class and course pairing, filled from JSON by Gson through the SerializedName fields.
 * It is saved with DBFlow through BaseModel and passed between Android components as a Parcelable.
 * Every persistence override checks that scId is set and throws IllegalStateException before
 * delegating when it is null. equals compares classId, courseId and scId, while hashCode uses only
 * the two ids; objects that are equal therefore always share a hash.
 */
package iq.ixnolio.smartschools.staff.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class TeClassCourse extends BaseModel implements Parcelable {

    /**
     * The JSON keys differ from the field names: "classid", "title", "courseid" and "course".
     */
    @SerializedName("classid")
    private long classId;
    @SerializedName("title")
    private String className;
    @SerializedName("courseid")
    private long courseId;
    @SerializedName("course")
    private String courseName;

    /**
     * No SerializedName is given here; the constructor or setter is where this class itself sets
     * scId, and every persistence call requires it to be non-null.
     */
    public String scId;
    public long tpyId;
    public TeClassCourse() {
    }


    /**
     * Sets only the key-like values; className, courseName and tpyId keep their defaults of null
     * and 0.
     */
    public TeClassCourse(String scId,long classId,long courseId){
        this.classId=classId;
        this.courseId=courseId;
        this.scId=scId;

    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    @Override
    public boolean save() {
        // Same null-scId check as in every persistence override below, so the check happens before
        // any database work.
        if (scId==null){
            throw new IllegalStateException("Save without scId!!");
        }
        return super.save();
    }

    @Override
    public long insert() {
        if (scId==null){
            throw new IllegalStateException("insert without database wrapper!!");
        }
        return super.insert();
    }

    @Override
    public boolean update() {
        if (scId==null){
            throw new IllegalStateException("update without database wrapper!!");
        }
        return super.update();
    }

    @Override
    public void load(DatabaseWrapper databaseWrapper) {
        if (scId==null){
            throw new IllegalStateException("Save without scId!!");
        }
        super.load(databaseWrapper);
    }

    @Override
    public boolean save(DatabaseWrapper wrapper) {
        if (scId==null){
            throw new IllegalStateException("Save without scId!!");
        }
        return super.save(wrapper);
    }

    @Override
    public boolean delete(DatabaseWrapper wrapper) {
        if (scId==null){
            throw new IllegalStateException("Save without scId!!");
        }
        return super.delete(wrapper);
    }

    @Override
    public boolean update(DatabaseWrapper wrapper) {
        if (scId==null){
            throw new IllegalStateException("Save without scId!!");
        }
        return super.update(wrapper);
    }

    @Override
    public long insert(DatabaseWrapper wrapper) {
        if (scId==null){
            throw new IllegalStateException("Save without scId!!");
        }
        return super.insert(wrapper);
    }

    @Override
    public boolean exists(DatabaseWrapper wrapper) {
        if (scId==null){
            throw new IllegalStateException("Save without scId!!");
        }
        return super.exists(wrapper);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TeClassCourse that = (TeClassCourse) o;

        if (classId != that.classId) return false;
        if (courseId != that.courseId) return false;
        // A null scId equals only another null scId.
        return scId != null ? scId.equals(that.scId) : that.scId == null;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id into 32 bits with high XOR low, then combines them. Example:
        // classId 3 and courseId 7 give 31 × 3 + 7 = 100.
        int result = (int) (classId ^ (classId >>> 32));
        result = 31 * result + (int) (courseId ^ (courseId >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these four fields travel in the parcel, in this order, and the Parcel constructor
        // must read them back in the same order. scId and tpyId are not written, so a rebuilt
        // object has a null scId and its persistence calls throw until scId is set.
        dest.writeLong(this.classId);
        dest.writeString(this.className);
        dest.writeLong(this.courseId);
        dest.writeString(this.courseName);
    }

    /**
     * Reads in the write order of writeToParcel: long, string, long, string.
     */
    protected TeClassCourse(Parcel in) {
        this.classId = in.readLong();
        this.className = in.readString();
        this.courseId = in.readLong();
        this.courseName = in.readString();
    }

    public static final Parcelable.Creator<TeClassCourse> CREATOR = new Parcelable.Creator<TeClassCourse>() {
        @Override
        public TeClassCourse createFromParcel(Parcel source) {
            return new TeClassCourse(source);
        }

        @Override
        public TeClassCourse[] newArray(int size) {
            return new TeClassCourse[size];
        }
    };

    @Override
    public String toString() {
        // Returns only the course name, which is null if it was never set.
        return courseName;
    }
}
