/*
 * Hosts a ViewPager of timetable pages with a TabLayout tied to it, and opens the page picked from
 * the current weekday. The host activity must implement MainCallbacks; reInit uses it to set the
 * app bar title. Each tab gets a custom text view once the TabLayout has built its tabs from the
 * pager.
 */
package iq.ixnolio.smartschools.staff.timetable

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import java.util.Calendar
import java.util.TimeZone

@AndroidEntryPoint
class TimeTableFragment : Hilt_TimeTableFragment(), ReInitable {


    private lateinit var callbacks: MainCallbacks

    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null

    private var adapter: TimeTableTabAdapter? = null

    /**
     * Fails fast when the host does not implement MainCallbacks, because reInit relies on
     * callbacks being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainCallbacks) callbacks = context
        else throw RuntimeException(context.javaClass.name + " must implement " +  MainCallbacks::class.java.name)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.te_timetable_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = view.findViewById(R.id.viewPager)
        tabLayout = view.findViewById(R.id.tabLayout)

        adapter = TimeTableTabAdapter(childFragmentManager)
        viewPager?.adapter = adapter

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so pages are chosen in reverse: Sunday
        // opens page 6 and Saturday opens page 0.
        viewPager?.currentItem = 7 - todayIndex()

        tabLayout?.setupWithViewPager(viewPager)

        // Must run after setupWithViewPager, which creates the tabs; the custom views replace each
        // tab's default view.
        for (i in 0 until tabLayout!!.tabCount) {
            val item: AppCompatTextView = LayoutInflater.from(context).inflate(R.layout.te_timetable_custom_tab, null) as AppCompatTextView
            tabLayout?.getTabAt(i)?.customView = item
        }

    }


    companion object {
        @JvmStatic
        fun newInstance() = TimeTableFragment()
    }

    private fun todayIndex(): Int {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        // For example, Monday at 15:00 becomes Tuesday at 01:00, so Tuesday's index is used.
        calendar.add(Calendar.HOUR_OF_DAY, 10) // shifted 10 hours ahead before reading the weekday
        return calendar[Calendar.DAY_OF_WEEK]

    }

    /**
     * The context check skips the update while the fragment is detached. callbacks is only
     * assigned in onAttach, so reading it before the first attach would fail.
     */
    override fun reInit() {
        if (context != null) {
            callbacks.appBarManger.setTitleText("الجدول الأسبوعي")
            callbacks.appBarManger.hideSubTitle()
        }
    }

}
