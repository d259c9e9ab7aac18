/*
 * Text card for an upcoming school-calendar event, built without a colour argument. A tap opens
 * menu section 11, shared with today's calendar card.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.SchoolCalendarItem

class SchoolCalendarUpcomingView(
    schoolCalendarItem: SchoolCalendarItem,
    private val dashboardListener: InfoRepository.DashboardListener
)
    : MainFragment.TextMainView("احداث التقويم المدرسي القادمة", schoolCalendarItem, R.drawable.ic_nav_school_calendar) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(11L)
    }

}
