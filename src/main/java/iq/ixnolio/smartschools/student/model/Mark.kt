/*
 * Holds one exam mark with its exam, date, course, type, month and seen flag, and shows it as a
 * sub-item titled from the exam and mark. Parcelling writes only a single int, and the creator
 * returns a new Mark with default fields.
 */
package iq.ixnolio.smartschools.student.model

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem

class Mark() : BaseModel(), MainViewSubItem, Parcelable {

    /**
     * Fills only id, mark, spyId, exam and date; markValue stays 0.0 and the other fields keep
     * their defaults.
     */
    constructor(
        id : Long,
        mark: String?,
        spyId : Long,
        exam: Exam,
        date : Long
    ) : this() {
        this.id = id
        this.mark = mark
        this.spyId = spyId
        this.exam = exam
        this.date = date
    }

    @JvmField
    var mark : String? = null
    @JvmField
    var spyId : Long = 0
    @JvmField
    var exam : Exam? = null
    @JvmField
    var date : Long = 0
    @JvmField
    var markValue : Double = 0.0
    @JvmField
    var note : String? = null

    @JvmField
    var courseId : Long = 0
    @JvmField
    var typeId: Long = 0
    @JvmField
    var monthId: Int = 0
    @JvmField
    var subType : Int = 0
    @JvmField
    var seen : Boolean = false

    /**
     * Passes the same scId down to the attached exam; nothing is passed on when the exam is null.
     */
    override fun setScId(scId: String) {
        super.setScId(scId)
        exam?.scId = scId
    }

    override fun toString(): String {
        // Yields the mark text, or "null" when mark is unset.
        return "$mark"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(1)
    }

    override fun getMainViewSubItemTitle(): String {
        // Built from the exam's own string form and the mark, so a null exam or mark prints as
        // "null".
        return "$exam : $mark"
    }

    override fun getMainViewSubItemText(): String? {
        return null
    }

    override fun onClick(context: Activity, session: Session, adapterPosition: Int, itemView: View) {
        return
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Mark> {
            override fun createFromParcel(parcel: Parcel): Mark {
                // Reads back the single int written by writeToParcel, keeping the parcel position
                // in step.
                parcel.readInt()
                return Mark()
            }
            override fun newArray(size: Int): Array<Mark?> = arrayOfNulls(size)
        }
    }

}
