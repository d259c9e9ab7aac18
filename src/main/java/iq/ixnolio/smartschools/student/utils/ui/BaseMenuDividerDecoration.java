/*
 * Draws horizontal divider lines between RecyclerView rows using the nav_menu_divider drawable. No
 * line is drawn after the last visible row, and each line ends 48 dp before the right edge.
 */
package iq.ixnolio.smartschools.student.utils.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import iq.ixnolio.smartschools.R;

public class BaseMenuDividerDecoration extends DividerItemDecoration {
    
    private Drawable mDivider;
    private final Rect mBounds;
    private float density;
    
    public BaseMenuDividerDecoration(Context context, int orientation) {
        super(context, orientation);
        mDivider = context.getResources().getDrawable(R.drawable.nav_menu_divider);
        mBounds = new Rect();
        density = context.getResources().getDisplayMetrics().density;
    }
    
    @Override
    public void onDraw(Canvas c, RecyclerView parent,RecyclerView.State state) {
        c.save();
        final int left;
        final int right;
        // When the list clips to its padding, dividers span only the padded area and the canvas is
        // clipped to it; the save and restore keep that clip from affecting later drawing.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        
        // no divider after the last item; each divider stops 48dp short of the right edge
        final int childCount = parent.getChildCount();
        // With zero or one child the loop body never runs.
        for (int i = 0; i < childCount -1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding the row's translationY keeps the divider attached to a row that is moving
            // during an animation; the line fills the bottom pixels of the row's decorated bounds.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            // With density 2.0 and right at 1080 px, the divider ends at 1080 - 96 = 984 px.
            mDivider.setBounds(left, top, (int) (right - 48 * density), bottom);
            mDivider.draw(c);
        }
        c.restore();
    }
}
