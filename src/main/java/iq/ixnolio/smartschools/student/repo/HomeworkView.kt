/*
 * Text card for a homework item, with an author image. A tap opens menu section 40.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment

/**
 * The title comes last in this constructor but is passed second to the base class, right after
 * name.
 */
class HomeworkView(
    name: String,
    description: String,
    authorImg: Int,
    private val dashboardListener: InfoRepository.DashboardListener,
    title: String
)
    : MainFragment.TextMainView(name, title, description, R.drawable.ic_homework, authorImg) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(40L)
    }

}
