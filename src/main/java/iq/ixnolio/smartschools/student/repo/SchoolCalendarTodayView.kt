/*
 * Text card for today's school-calendar event, shown in the warning colour. A tap opens menu
 * section 11, the same section the upcoming-events card opens.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.SchoolCalendarItem

class SchoolCalendarTodayView(
    schoolCalendarItem: SchoolCalendarItem,
    private val dashboardListener: InfoRepository.DashboardListener
)
    : MainFragment.TextMainView("احداث التقويم المدرسي لليوم", schoolCalendarItem, R.drawable.ic_nav_school_calendar, R.color.main_item_warning) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(11L)
    }

}
