package iq.ixnolio.smartschools.student.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The two ids every request carries in its headers: the device (deviceId) and this installation
 * of the app (iid).
 */
public class Tools {

    private static final String PREFERENCES = "installation";
    private static final String INSTANCE_ID = "instance_id";

    /**
     * The device's ANDROID_ID; it stays the same for this app on this device.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * An id made once for this installation and kept in the app's preferences, so it is new after
     * a reinstall or a clearing of the app's data.
     */
    public static synchronized String getInstanceId(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(INSTANCE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(INSTANCE_ID, id).apply();
        }
        return id;
    }
}
