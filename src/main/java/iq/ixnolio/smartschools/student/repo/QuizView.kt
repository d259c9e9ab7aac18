/*
 * Quiz card with an author image, shaped like the homework card, but a tap opens menu section 19
 * instead.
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
class QuizView(
    name: String,
    description: String,
    authorImg: Int,
    private val dashboardListener: InfoRepository.DashboardListener,
    title: String
)
    : MainFragment.TextMainView(name, title, description, R.drawable.ic_menu_quiz, authorImg) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(19L)
    }

}
