/*
 * Describes one exam as read from JSON by Gson, where each SerializedName maps a snake_case key
 * onto a camelCase property. The same values move between Android components through Parcel, which
 * carries no field names, only values in sequence.
 */
package iq.ixnolio.smartschools.staff.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import iq.ixnolio.smartschools.model.BaseModel

data class Exam(
        @SerializedName("childtype")
        val childType: Int,
        @SerializedName("course_id")
        val courseId: Long,
        val date: Long,
        @SerializedName("deleted_at")
        val deletedAt: String,
        val description: String,
        @SerializedName("m_date")
        val mDate: String,
        @SerializedName("mark_type")
        val markType: Int,
        @SerializedName("max_degree")
        val maxDegree: Int,
        val month: Int,
        val name: String,
        @SerializedName("pass_degree")
        val passDegree: Int,
        val type: Int,
        @SerializedName("update_date")
        val updateDate: String,
        @SerializedName("year_id")
        val yearId: Int) : BaseModel(), Parcelable {
    /**
     * Reads values in exactly the order and with the same types that writeToParcel writes them.
     * readString can return null, which these non-null String properties can't hold, so each
     * string falls back to an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()
    )

    /**
     * Adding, removing or reordering a property needs the same change in the Parcel constructor.
     * Otherwise every later read shifts onto the wrong field or type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(childType)
        dest.writeLong(courseId)
        dest.writeLong(date)
        dest.writeString(deletedAt)
        dest.writeString(description)
        dest.writeString(mDate)
        dest.writeInt(markType)
        dest.writeInt(maxDegree)
        dest.writeInt(month)
        dest.writeString(name)
        dest.writeInt(passDegree)
        dest.writeInt(type)
        dest.writeString(updateDate)
        dest.writeInt(yearId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives Java callers the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<Exam> {
        override fun createFromParcel(parcel: Parcel): Exam {
            return Exam(parcel)
        }

        override fun newArray(size: Int): Array<Exam?> {
            return arrayOfNulls(size)
        }
    }
}
