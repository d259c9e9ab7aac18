package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view whose height follows its width at 16:9 (a 1080 px wide view is 607 px high).
 */
public class ImageView16R9 extends OpenImageView {

    public ImageView16R9(Context context) {
        super(context);
    }

    public ImageView16R9(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView16R9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width * 9 / 16);
    }
}
