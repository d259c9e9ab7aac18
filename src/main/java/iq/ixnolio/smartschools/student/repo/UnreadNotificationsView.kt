/*
 * List card of unread academic notifications with their score, built without a colour argument. A
 * tap opens menu section 6, shared with the new academic notifications card.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.Notification

class UnreadNotificationsView(
    private val dashboardListener: InfoRepository.DashboardListener,
    items: List<Notification>,
    score: Int
)
    : MainFragment.ListMainView("تبليغات علمية غير مقروءة", items, R.drawable.ic_nav_noti, score) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(6L)
    }

}
