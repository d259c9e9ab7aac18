/*
 * Text card with a fixed title and prompt, built for one trip. A tap hands that trip's id to the
 * dashboard listener for tracking.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.Trip

class DriverTrackingView(private val dashboardListener: InfoRepository.DashboardListener, val trip: Trip) :
    MainFragment.TextMainView("السائق بدأ الرحلة", "اضغط لتتبع مسار سيارة الخط", R.drawable.ic_driver, R.color.main_item_notification) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        // The base class's click handling runs first and the tracking request second, so anything
        // the parent does on a tap still happens.
        super.onMainViewItemClick(context, session, viewType, view)
        dashboardListener.driverTracking(trip.id)
    }

}
