/*
 * Text card for one attendance record, using the title and details the caller supplies. A tap
 * opens one of two menu sections, chosen by the record's type.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment
import iq.ixnolio.smartschools.student.model.Attendance

class AttendanceView(private val attendance: Attendance, private val dashboardListener: InfoRepository.DashboardListener, title: String, details: String)
    : MainFragment.TextMainView(title, details, R.drawable.ic_nav_absences, R.color.main_item_notification) {

    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
        // Type 1 opens section 3. Every other type value, including 0 or any unexpected number,
        // falls through to section 4.
        if (attendance.type == 1){
            dashboardListener.openMenuItemSection(3L)
        }else{
            dashboardListener.openMenuItemSection(4L)
        }
    }

}
