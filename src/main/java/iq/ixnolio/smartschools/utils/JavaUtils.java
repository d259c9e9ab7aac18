package iq.ixnolio.smartschools.utils;

import android.widget.ImageView;

import androidx.annotation.ColorRes;

/**
 * Java forms of the Kotlin helpers in Extensions.kt.
 */
public class JavaUtils {

    /**
     * Tints the image with the colour resource color (ImageView.setImageTint).
     */
    public static void setImageTint(ImageView imageView, @ColorRes int color) {
        ExtensionsKt.setImageTint(imageView, imageView.getContext(), color);
    }

    /**
     * The pixels of dp density-independent pixels (Number.dp), rounded.
     */
    public static int toDp(int dp) {
        return Math.round(ExtensionsKt.getDp(dp));
    }
}
