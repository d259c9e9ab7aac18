/*
 * Stateless static helpers that each take a context or activity from the caller and ask a system
 * service for something. They check whether the download manager can be used, make a 100 ms
 * vibration, or hide the soft keyboard. They do nothing, or answer false, where the service is
 * missing. The keyboard helper also does nothing for a null activity.
 */
package iq.ixnolio.smartschools.customs.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Device helpers of the customs views and dialogs.
 */
public class Tools {

    private static final String DOWNLOAD_MANAGER_PACKAGE = "com.android.providers.downloads";

    /**
     * Whether the system download manager can be used: the service exists and its package is not
     * disabled by the user.
     */
    public static boolean idDownloadManagerAvailable(Context context) {
        // With no download service, the answer is false before any package check.
        if (context.getSystemService(Context.DOWNLOAD_SERVICE) == null) return false;
        try {
            // getApplicationEnabledSetting throws IllegalArgumentException for a package the
            // PackageManager does not know.
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE);
            // Only the three disabled states give false; DEFAULT and ENABLED both count as
            // available.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // The package is not known here; the service itself is there.
            return true;
        }
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        // VibrationEffect exists from API 26; older devices use the deprecated vibrate(long) with
        // the same 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token for the hide call.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
