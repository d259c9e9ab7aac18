package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.TimeTableItem

/**
 * List card of one day's timetable items under the given title. The score is always 0.
 */
class TimeTableView(
    timeTableItems: List<TimeTableItem>,
    private val dashboardListener: InfoRepository.DashboardListener,
    title: String
)
    : MainFragment.ListMainView(title, timeTableItems, R.drawable.ic_nav_timetable, 0) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        // Opens section 9.
        dashboardListener.openMenuItemSection(9L)
    }

}
