/*
 * Text card with a fixed title that shows the given content in the surface colour. Unlike most
 * cards, a tap passes the wisdom's id to the listener instead of a menu section.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.model.Wisdom
import iq.ixnolio.smartschools.student.fragments.MainFragment

class WisdomView(
    private val dashboardListener: InfoRepository.DashboardListener,
    private val wisdom: Wisdom,
    content: String
)
    : MainFragment.TextMainView("حكمة اليوم", content, R.drawable.ic_nav_wise, R.color.colorSurface) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openWisdom(wisdom.id)
    }

}
