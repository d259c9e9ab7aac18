// Stand-in for the unserved vector-compat library's MorphButton (com.wnafee.vector).
package com.wnafee.vector;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A toolbar icon that morphs between a menu sign (START: three bars) and a back arrow (END). The app sets
 * the state; a click only reaches the View's own listener.
 */
public class MorphButton extends View {
    public enum MorphState {
        START, END
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MorphState state = MorphState.START;
    /** 0 draws the menu sign, 1 the back arrow; values between are the morph. */
    private float morph;
    private ValueAnimator animator;

    public MorphButton(Context context) {
        this(context, null);
    }

    public MorphButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MorphButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public MorphState getState() {
        return state;
    }

    public void setState(MorphState state) {
        setState(state, false);
    }

    public void setState(MorphState state, boolean animate) {
        this.state = state;
        float target = state == MorphState.END ? 1f : 0f;
        if (animator != null) animator.cancel();
        if (animate && morph != target) {
            animator = ValueAnimator.ofFloat(morph, target);
            animator.setDuration(250);
            animator.addUpdateListener(a -> {
                morph = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            morph = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = Math.min(cx, cy) / 2f;
        if (half <= 0) return;
        float gap = half * 0.6f;
        canvas.save();
        canvas.rotate(180f * morph, cx, cy);
        // Middle bar shortens a little into the arrow's shaft.
        canvas.drawLine(cx - half + morph * half * 0.2f, cy, cx + half, cy, paint);
        // Outer bars turn into the arrow's two heads at the right end (pointing left once rotated).
        float endX = cx + half;
        float startX = cx - half + morph * half;
        float endDy = gap * (1 - morph);
        float startDy = endDy + morph * half * 0.7f;
        canvas.drawLine(startX, cy - startDy, endX, cy - endDy, paint);
        canvas.drawLine(startX, cy + startDy, endX, cy + endDy, paint);
        canvas.restore();
    }
}
