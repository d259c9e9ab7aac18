/*
 * Greeting card built from the given text, with a cake icon and null as the last base argument.
 */
package iq.ixnolio.smartschools.student.repo

import android.app.Activity
import android.view.View
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.student.fragments.MainFragment

class BirthdayView(text: String)
    : MainFragment.BirthDayMainView("تهنئة", text, R.drawable.st_ic_birthday_cake, null) {

    /**
     * The body is empty, so tapping this card does nothing.
     */
    override fun onMainViewItemClick(context: Activity, session: Session, viewType: Int, view: View) {
    }

}
