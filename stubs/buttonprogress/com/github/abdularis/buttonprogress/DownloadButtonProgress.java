// Stand-in for the unserved androidbuttonprogress library's DownloadButtonProgress (com.github.abdularis.buttonprogress).
package com.github.abdularis.buttonprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round download button. Idle it shows a down arrow in a circle; determinate it shows a ring filled
 * to the current progress (of 100) around a stop square. Clicks go to the View's own listener.
 */
public class DownloadButtonProgress extends View {
    public static final int STATE_IDLE = 1;
    public static final int STATE_INDETERMINATE = 2;
    public static final int STATE_DETERMINATE = 3;
    public static final int STATE_FINISHED = 4;

    private static final int MAX_PROGRESS = 100;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path arrow = new Path();
    private int currState = STATE_IDLE;
    private int currentProgress;

    public DownloadButtonProgress(Context context) {
        this(context, null);
    }

    public DownloadButtonProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadButtonProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        fillPaint.setColor(0x99000000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3 * density);
        strokePaint.setColor(0xFF4FC3F7);
        iconPaint.setColor(0xFFFFFFFF);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(2 * density);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
    }

    public int getCurrState() {
        return currState;
    }

    public void setIdle() {
        currState = STATE_IDLE;
        invalidate();
    }

    public void setDeterminate() {
        currState = STATE_DETERMINATE;
        invalidate();
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int progress) {
        currentProgress = Math.max(0, Math.min(progress, MAX_PROGRESS));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - strokePaint.getStrokeWidth();
        if (radius <= 0) return;
        canvas.drawCircle(cx, cy, radius, fillPaint);
        float icon = radius / 2.5f;
        if (currState == STATE_DETERMINATE) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(oval, -90, 360f * currentProgress / MAX_PROGRESS, false, strokePaint);
            iconPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(cx - icon / 2, cy - icon / 2, cx + icon / 2, cy + icon / 2, iconPaint);
        } else {
            // Every state but determinate draws this idle arrow. No method here moves the view to
            // the indeterminate or finished state. The library has setIndeterminate and setFinish
            // for those states and draws them as a spinning arc and a finish icon.
            iconPaint.setStyle(Paint.Style.STROKE);
            arrow.reset();
            arrow.moveTo(cx, cy - icon);
            arrow.lineTo(cx, cy + icon);
            arrow.moveTo(cx - icon / 1.5f, cy + icon / 3);
            arrow.lineTo(cx, cy + icon);
            arrow.lineTo(cx + icon / 1.5f, cy + icon / 3);
            canvas.drawPath(arrow, iconPaint);
        }
    }
}
