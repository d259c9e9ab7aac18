package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.TimeTableItem
import kotlin.jvm.internal.Ref

/**
 * Reads timeTableItems.element once, at construction, so assigning a new list to the Ref later
 * does not reach this card. The score is always 0.
 */
class TimeTableView(
    timeTableItems: Ref.ObjectRef<List<TimeTableItem>>,
    private val dashboardListener: InfoRepository.DashboardListener,
    title: String
)
    : MainFragment.ListMainView(title, timeTableItems.element, R.drawable.ic_nav_timetable, 0) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        // Opens section 9.
        dashboardListener.openMenuItemSection(9L)
    }

}
