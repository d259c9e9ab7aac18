/*
 * Declares an entry that supplies a title line and a text line, and reacts to a click given the
 * activity, the session, its list position and the clicked view.
 */
package iq.ixnolio.smartschools.student.interfaces;

import android.app.Activity;
import android.view.View;

import iq.ixnolio.smartschools.model.Session;

public interface MainViewSubItem {
    String getMainViewSubItemTitle();

    String getMainViewSubItemText();

    void onClick(Activity activity, Session session, int position, View view);
}
