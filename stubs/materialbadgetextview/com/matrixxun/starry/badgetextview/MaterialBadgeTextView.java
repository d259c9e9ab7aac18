// Stand-in for the unserved MaterialBadgeTextView library (com.matrixxun.starry.badgetextview).
package com.matrixxun.starry.badgetextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A badge: the count in white on a red pill that is at least as wide as it is high. */
public class MaterialBadgeTextView extends AppCompatTextView {

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = Math.round(4 * context.getResources().getDisplayMetrics().density);
        GradientDrawable pill = new GradientDrawable();
        pill.setColor(0xFFF44336);
        pill.setCornerRadius(1000f);
        setBackground(pill);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding(pad, 0, pad, 0);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() < getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        }
    }
}
