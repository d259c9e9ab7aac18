/*
 * A Lottie animation view sized as a square of its given width, so its height follows its width.
 * Exceptions raised while handling touches or clicks are caught and turned into a false return.
 */
package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;

public class SquareLottieAnimationView
        extends
        LottieAnimationView {

    public SquareLottieAnimationView(Context context) {
        super(context);
    }

    public SquareLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first, then the result is overridden. Example: an AT_MOST width
        // of 240 px with any height spec yields 240 × 240, because getDefaultSize returns the spec
        // size for both EXACTLY and AT_MOST.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int x = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(x, x);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // An exception thrown by the animation view's touch handling is discarded, and the
            // event counts as not consumed.
            return super.onTouchEvent(event);
        }catch (Exception e){}
        return false;
    }

    @Override
    public boolean performClick() {
        try {
            // A click that throws reports false instead of crashing the caller.
            return super.performClick();
        }catch (Exception e){}
        return false;
    }
}
