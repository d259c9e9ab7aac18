// Stand-in for the loading-button library's CircularProgressButton (br.com.simplepass.loadingbutton, unserved): a button that shrinks to a spinning circle while loading.
package br.com.simplepass.loadingbutton.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

/**
 * startMorphAnimation: the text goes, the width shrinks to the height and an arc spins; clicks are off.
 * startMorphRevertAnimation: back to the button as it was. doneLoadingAnimation: a filled circle with an icon.
 */
public class CircularProgressButton extends AppCompatButton {

    private enum State {IDLE, PROGRESS, DONE}

    private State state = State.IDLE;
    private CharSequence savedText;
    private int savedWidth;
    private ValueAnimator morphAnimator, spinAnimator;
    private float spinAngle;
    private int doneColor;
    private Bitmap doneBitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public CircularProgressButton(Context context) {
        super(context);
    }

    /**
     * The library reads its spinning-bar colour and width attributes from attrs, but this stub
     * hands attrs only to AppCompatButton, so the arc always takes the text colour and a stroke of
     * a twelfth of the smaller side, at least 2px.
     */
    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startMorphAnimation() {
        if (state != State.IDLE) return;
        state = State.PROGRESS;
        savedText = getText();
        ViewGroup.LayoutParams params = getLayoutParams();
        savedWidth = params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        setText("");
        setClickable(false);
        morphWidth(getWidth(), getHeight());
        spinAnimator = ValueAnimator.ofFloat(0f, 360f);
        spinAnimator.setDuration(1000);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(a -> {
            spinAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        spinAnimator.start();
    }

    public void startMorphRevertAnimation() {
        if (state == State.IDLE) return;
        cancelAnimators();
        state = State.IDLE;
        doneBitmap = null;
        setText(savedText);
        setClickable(true);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = savedWidth;
            setLayoutParams(params);
        }
        invalidate();
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        if (state == State.IDLE) startMorphAnimation();
        stopAnimation();
        state = State.DONE;
        doneColor = fillColor;
        doneBitmap = bitmap;
        invalidate();
    }

    /** Stops the spinning; the button keeps its shape. */
    public void stopAnimation() {
        if (spinAnimator != null) spinAnimator.cancel();
    }

    /** Ends every animation; call when the button's screen goes away. */
    public void dispose() {
        cancelAnimators();
    }

    private void cancelAnimators() {
        if (morphAnimator != null) morphAnimator.cancel();
        if (spinAnimator != null) spinAnimator.cancel();
    }

    private void morphWidth(int from, int to) {
        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null || from <= 0 || to <= 0) return;
        morphAnimator = ValueAnimator.ofInt(from, to);
        morphAnimator.setDuration(300);
        morphAnimator.addUpdateListener(a -> {
            params.width = (int) a.getAnimatedValue();
            setLayoutParams(params);
        });
        morphAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (state == State.PROGRESS) {
            float stroke = Math.max(2f, size / 12f);
            float radius = size / 2f - stroke * 2f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(getCurrentTextColor());
            arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(arcBounds, spinAngle, 270f, false, paint);
        } else if (state == State.DONE) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(doneColor);
            canvas.drawCircle(cx, cy, size / 2f, paint);
            if (doneBitmap != null) {
                canvas.drawBitmap(doneBitmap, cx - doneBitmap.getWidth() / 2f, cy - doneBitmap.getHeight() / 2f, null);
            }
        }
    }
}
