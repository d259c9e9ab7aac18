/*
 * Binds a list of Attendance records into RecyclerView rows through RecyclerListAdapter and a
 * DiffUtil callback. The list passed to the constructor is submitted right away, and each row
 * shows the optional details text and the formatted date with a fixed Arabic prefix.
 */
package iq.ixnolio.smartschools.student.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import com.jude.easyrecyclerview.adapter.RecyclerListAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.student.model.Attendance
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.show

class AttendanceListAdapter(context: Context?, objects: List<Attendance>) :
    RecyclerListAdapter<Attendance>(context, object : DiffUtil.ItemCallback<Attendance>() {
    override fun areItemsTheSame(oldItem: Attendance, newItem: Attendance): Boolean {
        // Items count as the same when they are equal by ==. Their contents count as unchanged
        // when date and type match, so a change only in details is not redrawn.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Attendance, newItem: Attendance): Boolean {
        return oldItem.date == newItem.date
                && oldItem.type == newItem.type
    }
}) {

    private val layoutInflater = LayoutInflater.from(context)

    init {
        // Submitting in init lets the adapter show the constructor list with no separate call.
        // Later updates also go through submitList.
        submitList(objects)
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        Holder(layoutInflater.inflate(R.layout.st_list_absence_item, parent, false))

    inner class Holder(itemView: View) :
        BaseViewHolder<Attendance>(itemView) {

        var detail: AppCompatTextView = itemView.findViewById(R.id.st_absence_item_detail)
        var date: AppCompatTextView = itemView.findViewById(R.id.st_absence_item_date)

        override fun setData(data: Attendance) {
            super.setData(data)

            // Holders are recycled, so show() must run in the non-empty branch to undo a gone()
            // left by an earlier row whose details were null or empty.
            if (data.details.isNullOrEmpty())
                detail.gone()
            else {
                detail.show()
                detail.text = data.details
            }

            date.text = "يوم " + DateUtils.formatDateWithDayName(data.date)

        }
    }
}
