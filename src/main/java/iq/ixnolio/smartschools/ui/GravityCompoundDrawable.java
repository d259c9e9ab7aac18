package iq.ixnolio.smartschools.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * A compound drawable for a TextView that sits beside the first line of the text instead of the
 * middle of all its lines: TextView centres a compound drawable vertically, so this wrapper moves
 * the drawing up by half the view's height and down by half the drawable's.
 */
public class GravityCompoundDrawable extends Drawable {

    private final Drawable drawable;

    public GravityCompoundDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        int halfCanvas = canvas.getHeight() / 2;
        int halfDrawable = drawable.getIntrinsicHeight() / 2;
        int save = canvas.save();
        canvas.translate(0, -halfCanvas + halfDrawable);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
