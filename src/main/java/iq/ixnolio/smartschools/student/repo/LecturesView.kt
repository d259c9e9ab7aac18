/*
 * List card of new electronic lessons, showing their score in the notification colour. Tapping it
 * makes the dashboard listener open menu section 18, and the click context is not used.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.Lecture

class LecturesView(
    private val dashboardListener: InfoRepository.DashboardListener,
    items: List<Lecture>,
    score: Int
)
    : MainFragment.ListMainView("دروس الكترونية جديدة", items, R.drawable.ic_menu_lectures, score, R.color.main_item_notification) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(18L)
    }

}
