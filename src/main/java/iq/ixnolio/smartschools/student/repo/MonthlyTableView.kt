/*
 * Text card built from one monthly-table item, an upcoming exam, under a fixed title. A tap makes
 * the dashboard listener open menu section 10.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.MonthlyTableItem

class MonthlyTableView(
    monthlyTableItem: MonthlyTableItem,
    private val dashboardListener: InfoRepository.DashboardListener
)
    : MainFragment.TextMainView("امتحان قادم", monthlyTableItem, R.drawable.ic_nav_monthly_table) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        dashboardListener.openMenuItemSection(10L)
    }

}
