/*
 * List card of new academic notifications, showing their score in the notification colour. Tapping
 * it opens menu section 6, the same section the unread academic notifications card opens.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.Notification

class NotificationsView(
    private val dashboardListener: InfoRepository.DashboardListener,
    items: List<Notification>,
    score: Int
)
    : MainFragment.ListMainView("تبليغات علمية جديدة", items, R.drawable.ic_nav_noti, score, R.color.main_item_notification) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(6L)
    }

}
