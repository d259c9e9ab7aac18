/*
 * List card of new administrative notifications, showing their score in the notification colour.
 * Tapping it asks the dashboard listener to open menu section 7, the same section the unread
 * administrative card opens.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.Notification

class AdministrativeNotificationsView(
    private val dashboardListener: InfoRepository.DashboardListener,
    items: List<Notification>,
    score: Int
)
    : MainFragment.ListMainView("تبليغات ادارية جديدة", items, R.drawable.ic_nav_noti2, score, R.color.main_item_notification) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(7L)
    }

}
