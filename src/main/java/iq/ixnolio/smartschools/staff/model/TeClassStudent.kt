/*
 * A class student with ratings that travels between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep one field order: name, gender, personId, image,
 * rating count with the ratings, then a flag before each optional rating.
 */
package iq.ixnolio.smartschools.staff.model

import android.os.Parcel
import android.os.Parcelable

import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.student.model.Behavior
import iq.ixnolio.smartschools.student.model.Rating

class TeClassStudent(
        val name: String,
        val gender: Int,
        val personId: Long,
        val image: String?,
        val ratings: MutableList<Rating>,
        val behaviors: List<Behavior>,
        val rating: Rating? = null,
        val courseRating: Rating? = null,
        val behavior: Behavior? = null
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // behaviors and behavior are not written to the parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(name)
        dest.writeInt(gender)
        dest.writeLong(personId)
        dest.writeString(image)
        // The size goes first so the reader knows how many Rating records follow. For example, two
        // ratings write 2 and then both records.
        dest.writeInt(ratings.size)
        for (i in ratings) {
            i.writeToParcel(dest, flags)
        }
        // A 0 flag marks null, and a 1 means a Rating record follows.
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rating.writeToParcel(dest, flags)
        }
        if (courseRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            courseRating.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TeClassStudent> {
        override fun createFromParcel(source: Parcel): TeClassStudent {
            return TeClassStudent(source.readString(), source.readInt(), source.readLong(), source.readString(),
                    mutableListOf<Rating>().apply {
                        // This reads exactly the count that writeToParcel wrote. The empty
                        // behaviors list and the default null behavior follow because neither was
                        // written.
                        repeat(source.readInt()){
                            this.add(Rating.CREATOR.createFromParcel(source))
                        }
                    },
                    emptyList(),
                    if (source.readInt() == 0) null else Rating.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Rating.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<TeClassStudent?> {
            return arrayOfNulls(size)
        }
    }
}
