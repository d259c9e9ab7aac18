package iq.ixnolio.smartschools.customs.utils;

import android.content.res.Resources;

/**
 * Conversions between dp and pixels with the system display density.
 */
public class DensityUtils {

    public static final int dp8 = dp2Px(8);

    public static int dp2Px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float px2Dp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
