/*
 * Draws either a coloured disc with one letter or the set picture clipped to a circle, depending
 * on whether a drawable is present. setName computes the letter and picks the disc colour once,
 * and onDraw only reads them. A blank name clears the letter but leaves the last disc colour in
 * the paint. setAdjustWidthToHeight changes only measuring, by making the width equal the measured
 * height.
 */
package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * A round picture of a person. Until a picture is set it shows the first letter of the person's
 * name (setName) on a coloured disc; the colour follows the name, so each person keeps one.
 * With setAdjustWidthToHeight(true) the view is as wide as it is high (toolbar icon).
 */
public class AvatarImageView extends OpenImageView {

    /**
     * Eight opaque ARGB colours; setName picks one from the hash of the trimmed name.
     */
    private static final int[] COLORS = {
            0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFFFB8C00, 0xFF00897B, 0xFF6D4C41, 0xFF3949AB
    };

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    /**
     * Null means there is nothing to draw while no drawable is set.
     */
    private String letter;
    private boolean adjustWidthToHeight;

    public AvatarImageView(Context context) {
        super(context);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        letterPaint.setColor(Color.WHITE);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setFakeBoldText(true);
    }

    public void setName(String name) {
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.isEmpty()) {
            letter = null;
        } else {
            // offsetByCodePoints takes one whole code point, so a character made of a surrogate
            // pair is not split in half.
            letter = trimmed.substring(0, trimmed.offsetByCodePoints(0, 1)).toUpperCase();
            // hashCode can be negative, so the remainder lies in -7..7 and abs maps it into 0..7:
            // a hash of -13 gives -13 % 8 = -5, so the colour is COLORS[5].
            discPaint.setColor(COLORS[Math.abs(trimmed.hashCode() % COLORS.length)]);
        }
        invalidate();
    }

    public void setAdjustWidthToHeight(boolean adjustWidthToHeight) {
        this.adjustWidthToHeight = adjustWidthToHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (adjustWidthToHeight) {
            // The measured height is used for both sides, so the width the parent offered is
            // ignored.
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A 96×64 view gives centre (48, 32) and radius 32, so the circle fits the shorter side.
        float radius = Math.min(cx, cy);
        if (getDrawable() == null) {
            if (letter != null) {
                canvas.drawCircle(cx, cy, radius, discPaint);
                // The text size equals the radius, so the letter scales with the view.
                letterPaint.setTextSize(radius);
                // ascent is negative and descent positive. Subtracting their average moves the
                // baseline so the glyph is centred: ascent -30 and descent 8 put the baseline at
                // cy + 11.
                canvas.drawText(letter, cx, cy - (letterPaint.descent() + letterPaint.ascent()) / 2, letterPaint);
            }
            return;
        }
        // The path is rebuilt on each draw because the view's size may have changed since the last
        // one.
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        // The drawable is painted inside the circular clip, and restoreToCount removes the clip
        // afterwards.
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
