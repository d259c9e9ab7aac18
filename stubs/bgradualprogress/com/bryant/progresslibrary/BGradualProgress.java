// Stand-in for the unserved BGradualProgress library's ring progress view (com.bryant.progresslibrary).
package com.bryant.progresslibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring: the full round in the round colour, and over it an arc for progress / max that shades from
 * the mid colour to the end colour, starting at the start angle; the text is drawn in the middle.
 */
public class BGradualProgress extends View {
    private final Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int max = 100;
    private String text = "";
    private boolean textShow = true;
    private int roundColor = Color.LTGRAY;
    private int midColor = Color.BLUE;
    private int endColor = Color.BLUE;
    private float roundWidth;
    private int startAngle = -90;

    public BGradualProgress(Context context) {
        this(context, null);
    }

    public BGradualProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGradualProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        roundWidth = 4 * density;
        roundPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(14 * density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        if (progress > max) progress = max;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextShow(boolean show) {
        textShow = show;
        invalidate();
    }

    public void setRoundColor(int color) {
        roundColor = color;
        invalidate();
    }

    public void setRoundWidth(float width) {
        roundWidth = width;
        invalidate();
    }

    public void setStartAngle(int angle) {
        startAngle = angle;
        invalidate();
    }

    public void setMidColor(int color) {
        midColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - roundWidth / 2f;
        if (radius <= 0) return;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        roundPaint.setColor(roundColor);
        roundPaint.setStrokeWidth(roundWidth);
        canvas.drawCircle(cx, cy, radius, roundPaint);
        if (max > 0 && progress > 0) {
            float sweep = 360f * progress / max;
            SweepGradient shader = new SweepGradient(cx, cy, new int[]{midColor, endColor}, new float[]{0f, sweep / 360f});
            android.graphics.Matrix rotate = new android.graphics.Matrix();
            rotate.setRotate(startAngle, cx, cy);
            shader.setLocalMatrix(rotate);
            arcPaint.setShader(shader);
            arcPaint.setStrokeWidth(roundWidth);
            canvas.drawArc(oval, startAngle, sweep, false, arcPaint);
        }
        if (textShow && !text.isEmpty()) {
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, cx, baseline, textPaint);
        }
    }
}
