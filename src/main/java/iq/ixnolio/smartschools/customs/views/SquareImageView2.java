/*
 * Works like SquareImageView, except that the square's side comes from the width spec, so the view
 * is as tall as it is wide. Exceptions from touch and click handling are swallowed.
 */
package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SquareImageView2
        extends
        OpenImageView {

    public SquareImageView2(Context context) {
        super(context);
    }

    public SquareImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: exact specs of 180 px wide by 400 px high give 180 × 180. With an UNSPECIFIED
        // width the side is getSuggestedMinimumWidth.
        int x = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(x, x);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // An exception is caught and dropped, and false reports the event as not consumed.
            return super.onTouchEvent(event);
        }catch (Exception e){}
        return false;
    }

    @Override
    public boolean performClick() {
        try {
            return super.performClick();
        }catch (Exception e){}
        return false;
    }

}
