// Stand-in for play-services-maps' BitmapDescriptor: the marker image, kept as a hue or a bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final float hue;
    private final Bitmap bitmap;

    BitmapDescriptor(float hue, Bitmap bitmap) {
        this.hue = hue;
        this.bitmap = bitmap;
    }

    /** The default marker's hue in degrees, or NaN for a bitmap. */
    public float getHue() {
        return hue;
    }

    /** The bitmap of a marker made from one, or null for a default marker. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
