// Stand-in for the unserved progressview library's HorizontalProgressView (com.white.progressview).
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar: the reached part (progress of 100) and the rest of the track, with the percent after it. */
public class HorizontalProgressView extends View {
    private static final int MAX = 100;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private int progress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colors, bar height and text size are fixed here and custom attributes in attrs are never
        // read, unlike the library view, which styles itself from them.
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 3 * density;
        reachedPaint.setColor(0xFF1E88E5);
        trackPaint.setColor(0xFFCFD8DC);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(Math.max(barHeight, textPaint.descent() - textPaint.ascent()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String label = progress + "%";
        float textWidth = textPaint.measureText(label);
        float gap = barHeight * 2;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight() - textWidth - gap;
        if (right <= left) return;
        float cy = getHeight() / 2f;
        float reachedEnd = left + (right - left) * progress / MAX;
        canvas.drawRect(left, cy - barHeight / 2, right, cy + barHeight / 2, trackPaint);
        canvas.drawRect(left, cy - barHeight / 2, reachedEnd, cy + barHeight / 2, reachedPaint);
        canvas.drawText(label, right + gap, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
