package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.Mark

/**
 * List card of the newest marks with their score. No colour argument is passed.
 */
class MarksView(
    markItems: List<Mark>,
    private val dashboardListener: InfoRepository.DashboardListener,
    score: Int
)
    : MainFragment.ListMainView("درجات مضافة حديثا", markItems, R.drawable.ic_nav_marks, score) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        // Opens section 2.
        dashboardListener.openMenuItemSection(2L)
    }

}
