/*
 * Text card that shows the given evaluation text with an info icon and passes no colour argument.
 * Tapping it makes the dashboard listener open menu section 1.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment

class EvaluationView(
    text: String,
    private val dashboardListener: InfoRepository.DashboardListener
)
    : MainFragment.TextMainView("التقييم", text, R.drawable.ic_nav_info) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(1L)
    }

}
