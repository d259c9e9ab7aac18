/*
 * Lists the current student's daily marks for the selected school, newest first, grouped under
 * sticky date headers, and opens a detail dialog when a row is tapped. load() runs the database
 * query in a background transaction and passes the rows to the main thread through a LiveData.
 * That LiveData's observer either shows the empty state or feeds the adapter. The inner header
 * adapter reads items back from that same adapter, so its grouping follows the order the query
 * produced.
 */
package iq.ixnolio.smartschools.student.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.jude.easyrecyclerview.decoration.StickyHeaderDecoration
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.model.Mark
import iq.ixnolio.smartschools.student.model.Mark_Table
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.student.utils.adapters.MarksListAdapter
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class MarksDailyFragment : Hilt_MarksDailyFragment<Mark>(), ReInitable {

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = MarksDailyFragment()
    }

    /**
     * Each call builds a new LiveData, adapter and header decoration. The query filters by the
     * view model's spy id, subType 2 and the school's scId, so both spy and school must be
     * non-null or the !! throws inside the transaction.
     */
    override fun load() {
        super.load()
        val livedata = MutableLiveData<List<Mark>>()
        FlowManager.getDatabase(StudentDB::class.java)
            .beginTransactionAsync {
                // postValue is used because the transaction runs off the main thread, and the
                // observer receives the list on the main thread. Rows are sorted by date
                // descending, and the header grouping depends on that order.
                livedata.postValue(
                    SQLite
                        .select()
                        .from(Mark::class.java)
                        .where(Mark_Table.spyId.eq(baseViewModel.spy!!.id))
                        .and(Mark_Table.subType.eq(2))
                        .and(BaseModel.scIdOp.eq(baseViewModel.school!!.scId))
                        .orderBy(Mark_Table.date, false)
                        .queryList(it)
                )
            }
            .build()
            .execute()
        livedata.observe(this) {
            if (it.isEmpty()) showEmpty() else adapter.submitList(it)
        }
        // The callback receives a position and the tapped Mark. A negative position is ignored;
        // otherwise the mark is passed to a new dialog shown through the child fragment manager.
        adapter = MarksListAdapter(context, 0) { pos, t ->
            if (pos >= 0) {
                val fragment = MarksDialog.newInstance(t)
                fragment.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.Dialog_Notification_Detail
                )
                fragment.show(childFragmentManager, null)
            }
        }

        setAdapter(adapter)
        val headersDecor = StickyHeaderDecoration(DateStickyHeader(context))
        recyclerView.addItemDecoration(headersDecor)

    }

    inner class DateStickyHeader(context: Context?) :
        StickyHeaderDecoration.IStickyHeaderAdapter<DateStickyHeader.HeaderHolder> {

        private val mInflater: LayoutInflater = LayoutInflater.from(context)

        // A new header starts whenever the day differs from the previous item's day
        override fun getHeaderId(position: Int): Long {
            if (position == 0)
                return 0
            // Worked example: three items dated on days 40, 40 and 39 give ids 0, -1 and 2, so
            // headers start at positions 0 and 2.
            return if (getDayOfYear((adapter.getItem(position) as Mark).date) != getDayOfYear(
                    (adapter.getItem(position - 1) as Mark).date
                )
            )
                position.toLong()
            else -1
        }


        override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderHolder {
            return HeaderHolder(
                mInflater.inflate(
                    R.layout.st_list_messages_header_item,
                    parent,
                    false
                )
            )
        }

        override fun onBindHeaderViewHolder(viewholder: HeaderHolder?, position: Int) {
            // The header shows the date of the item at the group's first position, formatted with
            // its day name.
            viewholder?.header?.text =
                DateUtils.formatDateWithDayName((adapter.getItem(position) as Mark).date)
        }


        inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var header: AppCompatTextView = itemView.findViewById(R.id.st_message_header_item_text)
        }

        private fun getDayOfYear(date: Long): Int {
            val defaultCalendar = Calendar.getInstance(Locale("Ar"))
            // Mark dates are held in seconds, so they are scaled to milliseconds; 86400 becomes
            // 86,400,000. Only the day within the year is returned, not the year.
            defaultCalendar.timeInMillis = date * 1000
            return defaultCalendar.get(Calendar.DAY_OF_YEAR)
        }
    }

}
