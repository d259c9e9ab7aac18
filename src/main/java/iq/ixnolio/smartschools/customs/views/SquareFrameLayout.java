/*
 * A FrameLayout that always measures itself as a square whose side is the width it is given. It
 * also catches exceptions thrown while handling touches or clicks and reports them as not handled.
 */
package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the children are measured, then the layout's own size is replaced.
        // Children keep the sizes measured against the original height spec. Example: an exact
        // spec of 300 px wide by 500 px high gives 300 × 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int x = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(x, x);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any exception from the superclass's handling is caught and dropped, and the event is
        // then reported as not consumed.
        try {
            return super.onTouchEvent(event);
        }catch (Exception e){}
        return false;
    }

    @Override
    public boolean performClick() {
        try {
            // Same pattern: a click that throws returns false instead of propagating.
            return super.performClick();
        }catch (Exception e){}
        return false;
    }

}
