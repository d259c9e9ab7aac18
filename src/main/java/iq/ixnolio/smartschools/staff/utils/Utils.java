/*
 * Rebuilds a Session from the scId, personId and tpyId extras of the activity's launching Intent,
 * loading a tpy-only session when no person is given.
 */
package iq.ixnolio.smartschools.staff.utils;

import android.app.Activity;
import android.content.Intent;

import iq.ixnolio.smartschools.model.Session;

public class Utils {
    public static Session getSessionFromIntent(Activity activity) {
        Intent intent = activity.getIntent();
        String scId = intent.getStringExtra("scId");
        // A missing personId or tpyId defaults to 0.
        long personId = intent.getLongExtra("personId", 0L);
        long tpyId = intent.getLongExtra("tpyId", 0L);
        // A personId of 0, including an absent extra, selects the tpy-only loader. Any other value
        // loads a full session for that person.
        if (personId == 0) {
            return Session.loadTpySessionOfIds(activity, scId, tpyId);
        } else {
            return Session.loadSessionOfIds(activity, scId, personId, tpyId);
        }
    }
}
