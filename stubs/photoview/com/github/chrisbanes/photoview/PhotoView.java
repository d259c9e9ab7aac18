// Stand-in for the unserved PhotoView library (com.github.chrisbanes.photoview): an image view with pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Shows its image fitted to the view; when zoomable, two fingers zoom it (1x to 4x around the fingers),
 * one finger pans it while zoomed, and a double tap goes back to the fitted view. The callers also play a
 * loading animation in it (setComposition, playAnimation, setRepeatCount), so it builds on Lottie's
 * image view, which is an AppCompatImageView.
 */
public class PhotoView extends LottieAnimationView {
    private static final float MAX_SCALE = 4f;
    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix draw = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private boolean zoomable = true;
    private float scale = 1f;
    private ScaleType fitType = ScaleType.FIT_CENTER;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                startZoom();
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) return false;
                zoom.postTranslate(-distanceX, -distanceY);
                applyZoom();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) resetZoom();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable || getDrawable() == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed (or zooming), a parent such as a dismiss layout must not take the drag.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    /** Leaves the fitted scale type for a matrix the first time the image is zoomed. */
    private void startZoom() {
        if (getScaleType() != ScaleType.MATRIX) {
            fitType = getScaleType();
            base.set(getImageMatrix());
            zoom.reset();
            super.setScaleType(ScaleType.MATRIX);
        }
    }

    private void applyZoom() {
        draw.set(base);
        draw.postConcat(zoom);
        setImageMatrix(draw);
    }

    private void resetZoom() {
        // Called from the super constructor too, before the fields are set.
        if (zoom == null) return;
        scale = 1f;
        zoom.reset();
        if (getScaleType() == ScaleType.MATRIX) super.setScaleType(fitType);
    }
}
