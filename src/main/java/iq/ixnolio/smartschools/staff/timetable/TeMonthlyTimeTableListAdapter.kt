/*
 * Binds each monthly timetable item to a row showing its course name, its title and its date with
 * the day name. The course name is struck through once the item's date has passed.
 */
package iq.ixnolio.smartschools.staff.timetable

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.staff.model.TeMonthlyTimeTableItem

class TeMonthlyTimeTableListAdapter(
    context: Context,
    objects: List<TeMonthlyTimeTableItem>
) : RecyclerArrayAdapter<TeMonthlyTimeTableItem>(context, objects) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)


    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TeMonthlyTimeTableItem> {
        val view = layoutInflater.inflate(R.layout.te_list_monthly_table_item, parent, false)
        return Holder(view)
    }


    inner class Holder(itemView: View)
        : BaseViewHolder<TeMonthlyTimeTableItem>(itemView) {

        var course: AppCompatTextView
        var date: AppCompatTextView
        var title: AppCompatTextView

        init {
            course = itemView.findViewById(R.id.te_monthly_table_item_course)
            date = itemView.findViewById(R.id.te_monthly_table_item_date)
            title = itemView.findViewById(R.id.te_monthly_table_item_title)
        }


        /**
         * super.setData is called first so the base holder still gets the item.
         */
        override fun setData(data: TeMonthlyTimeTableItem) {
            super.setData(data)

            course.text = data.courseName
            title.text = data.title
            date.text = DateUtils.formatDateWithDayName(data.date)

            // The stored date is in seconds and is scaled to milliseconds for the comparison; a
            // date of 1,700,000,000 becomes 1,700,000,000,000 ms.
            if (System.currentTimeMillis() > data.date * 1000) {
                course.paintFlags = course.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                // The flag is cleared explicitly because a recycled row may still carry the
                // strike-through from a past item.
                course.paintFlags = course.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

        }

    }

}
