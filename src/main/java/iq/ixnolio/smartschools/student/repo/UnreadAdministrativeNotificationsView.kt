/*
 * List card of unread administrative notifications with their score, built without a colour
 * argument. A tap opens menu section 7, the same section the new administrative notifications card
 * opens.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.Notification

class UnreadAdministrativeNotificationsView(
    private val dashboardListener: InfoRepository.DashboardListener,
    items: List<Notification>,
    score: Int
)
    : MainFragment.ListMainView("تبليغات ادارية غير مقروءة", items, R.drawable.ic_nav_noti2, score) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(7L)
    }

}
