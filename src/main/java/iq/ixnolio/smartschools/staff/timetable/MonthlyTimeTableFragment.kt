/*
 * Shows staff the monthly timetable grouped into TableMonth cards inside the base fragment's
 * recyclerView, and opens a bottom sheet listing a month's dates and courses on long click.
 * afterViewCreated sets up an adapter on an empty list. onViewCreated then observes the view
 * model's items, hides the progress bar, and either shows the empty state or hands the months to
 * the adapter; finally it calls fetchItems. reInit sets the app bar title from the menu item
 * stored under key 34.
 */
package iq.ixnolio.smartschools.staff.timetable

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.staff.model.TeMonthlyTimeTableItem
import iq.ixnolio.smartschools.staff.timetable.vm.MonthlyTimetableViewModel
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.utils.model.CardExtendingState

@AndroidEntryPoint
class MonthlyTimeTableFragment : Hilt_MonthlyTimeTableFragment<MonthlyTimeTableFragment.TableMonth?>(),ReInitable {
    private var timeTableAdapter: TeMonthlyTableTypesListAdapter? = null
    private lateinit var progressBar: ProgressBar

    override fun setCallbacks(context: Context) {
        // The host context must implement MainCallbacks; any other host fails at once with a
        // RuntimeException naming both classes.
        if (context is MainCallbacks) {
            mainCallbacks = context
        } else {
            throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = R.layout.te_fragment_monthly_time_table
    }
    private lateinit var viewModel: MonthlyTimetableViewModel
    override fun afterViewCreated(view: View) {
        super.afterViewCreated(view)
        if (getContext() == null) {
            return
        }
        progressBar = view.findViewById(R.id.st_monthly_table_progress)
        val context = context as Context
        val tableMonths = ArrayList<TableMonth>()
        // The adapter needs the base view model's tpy and school id; the !! calls throw if either
        // is still null at this point.
        timeTableAdapter = TeMonthlyTableTypesListAdapter(context, tableMonths, baseViewModel!!.tpy!!,
            baseViewModel?.school?.scId!!)
        recyclerView.adapter = timeTableAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(MonthlyTimetableViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)
        // Observers registered with the fragment itself as owner are cleared before a new one is
        // tied to the view lifecycle.
        viewModel.items.removeObservers(this)
        viewModel.items.observe(viewLifecycleOwner){ tableMonths ->
            progressBar.visibility = View.GONE
            if (tableMonths.isEmpty()) {
                showEmpty()
            } else {
                timeTableAdapter?.addAll(tableMonths)
            }
        }
        viewModel.fetchItems()
    }

    override fun load() {
        super.load()
        if (context == null) {
            return
        }
        timeTableAdapter?.setOnItemLongClickListener {
            val month = adapter!!.getItem(it
            ) as TableMonth
            // For a month with two items, the text is the month's string followed, for each item,
            // by a newline, the short date, the course name directly after it and a space.
            val msg = StringBuilder(month.toString())
            for (item in month.items) {
                msg.append("\n")
                msg.append(DateUtils.formatShort(item.date))
                msg.append(item.courseName)
                msg.append(" ")
            }
            mainCallbacks!!.showBottomSheet(
                "جدول " + month.type,
                msg.toString()
            )
            false
        }
    }

    class TableMonth {
        var type = ""

        var items: List<TeMonthlyTimeTableItem> = ArrayList()

        /**
         * Transient, so Java serialization and Gson skip it; a parsed instance still gets
         * EXTENDING from the init block.
         */
        @Transient
        var cardState: CardExtendingState

        constructor()
        constructor(type: String, items: List<TeMonthlyTimeTableItem>) {
            this.type = type
            this.items = items
        }

        /**
         * Runs for both constructors, before the two-argument constructor body assigns type and
         * items.
         */
        init {
            cardState = CardExtendingState.EXTENDING
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MonthlyTimeTableFragment {
            val fragment = MonthlyTimeTableFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun reInit() {
        if (context != null && mainCallbacks != null) {
            if (baseViewModel.sparseMenuItems[34L] != null) {
                mainCallbacks!!.appBarManger.titleText = (baseViewModel.sparseMenuItems[34L] as MenuItem).name
                mainCallbacks!!.appBarManger.hideSubTitle()
            }
        }
    }
}
