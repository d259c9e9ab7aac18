// Stand-in for EasyRecyclerView's DividerDecoration (com.jude.easyrecyclerview, unserved): a coloured gap after each data item of a linear or grid list.
package com.jude.easyrecyclerview.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.common.RecyclerAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final ColorDrawable drawable;
    private final int height;
    private final int paddingLeft, paddingRight;

    public DividerDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    /** paddingLeft and paddingRight inset the line from the list's sides (vertical lists). */
    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        this.drawable = new ColorDrawable(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    /** A see-through 8dp gap after each item (the gap the app's lists use): spacing, no line. */
    public static DividerDecoration transparent() {
        return new DividerDecoration(Color.TRANSPARENT, Math.round(8 * Resources.getSystem().getDisplayMetrics().density));
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
    }

    /** Headers and footers of a RecyclerAdapter get no divider. */
    private static boolean isDataItem(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof RecyclerAdapter) {
            RecyclerAdapter<?> a = (RecyclerAdapter<?>) adapter;
            int data = position - a.getHeaderCount();
            return data >= 0 && data < a.getCount();
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every data item, the last one too, gets the gap, and header and footer rows never do;
        // the library's DividerDecoration lets a caller switch both with setDrawLastItem and
        // setDrawHeaderFooter, which this stub lacks.
        if (!isDataItem(parent, parent.getChildAdapterPosition(view))) return;
        if (isVertical(parent)) outRect.bottom = height;
        else outRect.right = height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isDataItem(parent, parent.getChildAdapterPosition(child))) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                drawable.setBounds(parent.getPaddingLeft() + paddingLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - paddingRight, top + height);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                drawable.setBounds(left, child.getTop(), left + height, child.getBottom());
            }
            drawable.draw(c);
        }
    }
}
