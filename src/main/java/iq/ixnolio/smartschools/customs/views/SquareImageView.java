/*
 * An OpenImageView forced to be square, with the side taken from the height spec, unlike the
 * width-based sibling classes. Exceptions from touch and click handling are swallowed and reported
 * as not handled.
 */
package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SquareImageView
        extends
        OpenImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The side equals the height. Example: exact specs of 200 px wide by 120 px high give 120
        // × 120. With an UNSPECIFIED height it falls back to the suggested minimum height.
        int x = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        setMeasuredDimension(x, x);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // If the superclass throws, the exception is dropped and false is returned.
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
