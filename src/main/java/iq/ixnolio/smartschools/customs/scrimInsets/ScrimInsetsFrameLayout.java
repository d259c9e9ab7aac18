/*
 * Records the system-window insets each time the window applies them and, after the normal draw,
 * paints translucent bands along those edges over the children. onApplyWindowInsets writes the
 * shared insets and hasInsets fields, and draw reads them, so no scrim appears until insets have
 * been applied at least once. When all four insets are zero, draw behaves as a plain FrameLayout.
 */
package iq.ixnolio.smartschools.customs.scrimInsets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * A FrameLayout for a navigation drawer that draws a translucent scrim behind the system bars
 * (the window insets it is given), so the status bar stays readable over the drawer content.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

    private final Rect insets = new Rect();
    private final Rect tempRect = new Rect();
    private final Paint scrimPaint = new Paint();
    private boolean hasInsets;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
        init();
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Alpha 0x44 is 68 of 255, so the bands are black at roughly 27% opacity.
        scrimPaint.setColor(Color.argb(0x44, 0, 0, 0));
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        // All-zero insets clear the flag, and draw then skips the bands entirely.
        hasInsets = insets.top > 0 || insets.bottom > 0 || insets.left > 0 || insets.right > 0;
        // A layout without background skips draw() unless told it draws.
        setWillNotDraw(!hasInsets && getBackground() == null);
        // Requests a redraw so the bands follow the new inset sizes.
        postInvalidate();
        // The insets are still passed to FrameLayout so its normal handling of children is kept.
        return super.onApplyWindowInsets(windowInsets);
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first so the scrim lies on top of them.
        super.draw(canvas);
        if (!hasInsets) return;
        int width = getWidth();
        int height = getHeight();
        int save = canvas.save();
        // Shifting by the scroll offset keeps the bands at the view's visible edges while its
        // content scrolls.
        canvas.translate(getScrollX(), getScrollY());
        tempRect.set(0, 0, width, insets.top);
        canvas.drawRect(tempRect, scrimPaint);
        // Top and bottom bands span the full width. The side bands below fill only the height
        // between them, so corners are not painted twice: with width 1080, height 1920, top 63 and
        // bottom 126, the sides run from y 63 to 1794.
        tempRect.set(0, height - insets.bottom, width, height);
        canvas.drawRect(tempRect, scrimPaint);
        tempRect.set(0, insets.top, insets.left, height - insets.bottom);
        canvas.drawRect(tempRect, scrimPaint);
        tempRect.set(width - insets.right, insets.top, width, height - insets.bottom);
        canvas.drawRect(tempRect, scrimPaint);
        canvas.restoreToCount(save);
    }
}
