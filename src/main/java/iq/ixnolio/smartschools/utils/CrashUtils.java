/*
 * Thin static wrappers over Firebase Crashlytics and Analytics that record exceptions, append log
 * lines and log analytics events.
 */
package iq.ixnolio.smartschools.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashUtils {
    public static void logCrash(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void crashlyticsLog(String message) {
        if (message == null) return;
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void addAnalyticsEvent(Context context, String eventName, Bundle b) {
        // A null bundle is replaced with an empty one, and a null context skips the event
        // silently.
        if (b == null) b = new Bundle();
        if (context != null) FirebaseAnalytics.getInstance(context).logEvent(eventName, b);
    }
}
