/*
 * Static helpers that pick the main activity class for a numeric person type and derive a
 * thumbnail URL by prefixing the last path segment with thumb_.
 */
package iq.ixnolio.smartschools.utils;

import iq.ixnolio.smartschools.activities.BaseActivity;

public class AccountUtils {

    public static Class<? extends BaseActivity> getTypeActivity(int type) {
        // Only 1, 2 and 3 are accepted; any other value throws.
        if (type == 1) {
            return iq.ixnolio.smartschools.student.activities.MainActivity.class;
        } else if (type == 2) {
            return iq.ixnolio.smartschools.staff.MainActivity.class;
        } else if (type == 3) {
            return iq.ixnolio.smartschools.driver.MainActivity.class;
        } else
            throw new IllegalArgumentException("No Such person type");
    }

    public static String getThumbImageUrlFromFullUrl(String url) {
        if (url == null) return null;
        StringBuilder b = new StringBuilder(url);
        String[] urls = b.toString().split("/");
        if (urls.length > 0) {
            // Example: a/b/c.png becomes a/b/thumb_c.png once the pieces are rejoined below.
            urls[urls.length - 1] = "thumb_" + urls[urls.length - 1];
            b = new StringBuilder();
            for (String s : urls)
                b.append(s).append("/");
            b.deleteCharAt(b.length() - 1);
        }
        return b.toString();
    }

}
