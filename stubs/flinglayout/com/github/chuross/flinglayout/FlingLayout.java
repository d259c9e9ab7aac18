// Stand-in for the unserved FlingLayout library (com.github.chuross.flinglayout): drag down or up to dismiss.
package com.github.chuross.flinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Its first child can be dragged vertically. Released beyond a third of the height, or flung, it leaves the
 * screen and the dismiss listener runs; otherwise it returns. While it moves, the position listener gets the
 * child's left, its top and how far it is on its way out (0 in place, 1 at a third of the height or more).
 */
public class FlingLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private boolean dragEnabled = true;
    private Function3<Integer, Integer, Float, Unit> positionChangeListener;
    private Function0<Unit> dismissListener;
    private boolean dismissing;

    public FlingLayout(Context context) {
        this(context, null);
    }

    public FlingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setPositionChangeListener(Function3<Integer, Integer, Float, Unit> listener) {
        positionChangeListener = listener;
    }

    public void setDismissListener(Function0<Unit> listener) {
        dismissListener = listener;
    }

    private float dismissDistance() {
        return Math.max(1f, getHeight() / 3f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnabled || dismissing || ev.getPointerCount() > 1) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled || dismissing) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (dismissing) {
            dismissing = false;
            if (dismissListener != null) dismissListener.invoke();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private int startTop;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return dragEnabled && indexOfChild(child) == 0;
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            startTop = capturedChild.getTop();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return top;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getHeight();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (positionChangeListener != null) {
                float ratio = Math.min(1f, Math.abs(top - startTop) / dismissDistance());
                positionChangeListener.invoke(left, top, ratio);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int moved = releasedChild.getTop() - startTop;
            float flingVelocity = dragHelper.getMinVelocity() * 8;
            boolean out = Math.abs(moved) > dismissDistance() || Math.abs(yvel) > flingVelocity;
            if (out) {
                boolean down = Math.abs(yvel) > flingVelocity ? yvel > 0 : moved > 0;
                dismissing = true;
                dragHelper.settleCapturedViewAt(releasedChild.getLeft(), down ? getHeight() : -releasedChild.getHeight());
            } else {
                dragHelper.settleCapturedViewAt(releasedChild.getLeft(), startTop);
            }
            postInvalidateOnAnimation();
        }
    }
}
