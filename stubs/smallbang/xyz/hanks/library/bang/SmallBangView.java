// Stand-in for the unserved SmallBang library's SmallBangView (xyz.hanks.library.bang).
package xyz.hanks.library.bang;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * A frame whose like animation pops its children (scale 0 to 1 with an overshoot) while a ring and a
 * circle of dots burst out from the centre and fade.
 */
public class SmallBangView extends FrameLayout {
    private static final int DOTS = 8;
    private static final int[] DOT_COLORS = {0xFFFFC107, 0xFFE91E63, 0xFF03A9F4, 0xFF8BC34A};
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Progress of the running burst, 0..1; below 0 nothing is drawn. */
    private float burst = -1f;
    private ValueAnimator animator;

    public SmallBangView(Context context) {
        this(context, null);
    }

    public SmallBangView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Custom XML attributes are never read from attrs here, so ring and dot colours stay fixed,
     * whereas the library's SmallBangView reads its styleable attributes for them.
     */
    public SmallBangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClipChildren(false);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0xFFE91E63);
    }

    public void likeAnimation() {
        if (animator != null) animator.cancel();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(0f);
            child.setScaleY(0f);
            child.animate().scaleX(1f).scaleY(1f).setDuration(400)
                    .setInterpolator(new OvershootInterpolator(3f)).start();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(a -> {
            burst = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                burst = -1f;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (burst >= 0f) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float max = Math.min(cx, cy);
            int alpha = (int) (255 * (1f - burst));
            ringPaint.setStrokeWidth(max * 0.3f * (1f - burst) + 1f);
            ringPaint.setAlpha(alpha);
            canvas.drawCircle(cx, cy, max * burst, ringPaint);
            float dotRadius = max * 0.12f * (1f - burst);
            float distance = max * (0.6f + 0.6f * burst);
            for (int i = 0; i < DOTS; i++) {
                double angle = 2 * Math.PI * i / DOTS;
                dotPaint.setColor(DOT_COLORS[i % DOT_COLORS.length]);
                dotPaint.setAlpha(alpha);
                canvas.drawCircle(cx + (float) (distance * Math.cos(angle)),
                        cy + (float) (distance * Math.sin(angle)), dotRadius, dotPaint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
