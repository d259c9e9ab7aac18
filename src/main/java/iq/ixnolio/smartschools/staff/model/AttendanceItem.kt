/*
 * Holds one staff attendance record in public JVM fields. It can be built empty or copied from an
 * OfflineAttendanceItem, and it can travel between Android components as a Parcelable.
 */
package iq.ixnolio.smartschools.staff.model

import android.os.Parcel
import android.os.Parcelable

import iq.ixnolio.smartschools.model.BaseModel

class AttendanceItem : BaseModel, Parcelable {
    @JvmField var details: String? = null
    @JvmField var reldate: Long = 0
    @JvmField var tpyId: Long = 0
    @JvmField var stuffname: String? = null
    @JvmField var spyid: Long = 0
    @JvmField var type: Int = 0
    @JvmField var isadmin: Int = 0
    @JvmField var created_date: Int = 0
    @JvmField var lessons: Int = 0
    @JvmField var waiting: Boolean = false


    constructor()


    /**
     * Copies the matching fields from the offline record and sets waiting to true. created_date is
     * not copied, so it keeps its default of 0.
     */
    constructor(item: OfflineAttendanceItem) {
        this.id = item.id
        this.details = item.details
        this.reldate = item.reldate
        this.tpyId = item.tpyid
        this.stuffname = item.stuffname
        this.spyid = item.spyid
        this.type = item.type
        this.isadmin = item.isadmin
        this.lessons = item.lessons
        this.waiting = true
    }

    override fun describeContents(): Int {
        return 0

    }


    // Only a marker value is parcelled; the fields themselves are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<AttendanceItem> {
        /**
         * Reads the single marker int that writeToParcel wrote, so the read position stays
         * aligned, then returns an item whose fields all hold their defaults.
         */
        override fun createFromParcel(parcel: Parcel): AttendanceItem {
            parcel.readInt()
            return AttendanceItem()
        }

        override fun newArray(size: Int): Array<AttendanceItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceItem> = Creator()
    }


}
