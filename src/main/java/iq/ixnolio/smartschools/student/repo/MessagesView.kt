/*
 * List card of new messages with their score, built without a colour argument. Any tap on it makes
 * the dashboard listener open menu section 5, whichever view was touched.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.Message

class MessagesView(
    private val dashboardListener: InfoRepository.DashboardListener,
    items: List<Message>, score: Int
)
    : MainFragment.ListMainView("رسائل جديدة", items, R.drawable.ic_nav_messaging, score) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(5L)
    }

}
