/*
 * Shared constants: preference keys, response header names, numeric state codes, animation
 * resource ids, a download folder path and rating labels.
 */
package iq.ixnolio.smartschools.extra;

import android.os.Environment;

import iq.ixnolio.smartschools.R;

import java.io.File;

public class Constants {

    public static final String  SHARED_PREF_VERSION_CODE   = "versionCode",
            SHARED_PREF_PASSENGERS = "green_passengers";

    public static final String  HEADER_NO_VERSION      = "NV",
            HEADER_LOGIN_REQUIRED  = "Login-Required";

    /**
     * The APP_STATE and PERSON_STATE groups use the same values 1 to 4, so a plain int cannot tell
     * which group it came from.
     */
    public static final int EDARI                  = 1,
            ELMI                   = 2,
            APP_STATE_OK           = 1,
            APP_STATE_NO_SEND      = 2,
            APP_STATE_OFFLINE      = 3,
            APP_STATE_DISABLED     = 4,
            PERSON_STATE_OK        = 1,
            PERSON_STATE_NO_SEND   = 2,
            PERSON_STATE_OFFLINE   = 3,
            PERSON_STATE_DISABLED  = 4;

    /**
     * These hold the resource ids, not the animations themselves.
     */
    public static final int ANIM_SLIDE_FROM_LEFT  = R.anim.slide_from_left,
            ANIM_SLIDE_FROM_RIGHT = R.anim.slide_from_right,
            ANIM_SLIDE_TO_LEFT    = R.anim.slide_to_left,
            ANIM_SLIDE_TO_RIGHT   = R.anim.slide_to_right;


    /**
     * Not final, and computed once when the class loads, by joining the external storage path with
     * the Alseraj folder and a trailing separator.
     */
    public static String  DOWNLOAD_LOCATION = Environment.getExternalStorageDirectory().getPath() + File.separator + "Alseraj" + File.separator;

    /**
     * Seven labels, so valid indexes run from 0 to 6 and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] HW_RATINGS = new String[]{"بدون تقييم", "ضعيف", "مقبول", "متوسط", "جيد", "جيد جدا", "ممتاز"};
}
