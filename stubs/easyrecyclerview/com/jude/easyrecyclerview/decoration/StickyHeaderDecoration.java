// Stand-in for EasyRecyclerView's StickyHeaderDecoration (com.jude.easyrecyclerview, unserved): section headers drawn above items, the current one kept at the top.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.common.RecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * An item starts a section when its header id is not NO_HEADER_ID and differs from the previous item's;
 * the section's header view is drawn above it, and the header of the section at the top stays pinned there.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public static final long NO_HEADER_ID = -1L;

    public interface IStickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
        long getHeaderId(int position);

        T onCreateHeaderViewHolder(ViewGroup parent);

        void onBindHeaderViewHolder(T viewholder, int position);
    }

    @SuppressWarnings("rawtypes")
    private final IStickyHeaderAdapter adapter;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();
    private boolean includeHeader = true;

    @SuppressWarnings("rawtypes")
    public StickyHeaderDecoration(IStickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /** With false, positions handed to the header adapter leave out the list adapter's header rows. */
    public void setIncludeHeader(boolean includeHeader) {
        this.includeHeader = includeHeader;
    }

    public void clearHeaderCache() {
        headers.clear();
    }

    /** Position handed to the header adapter for an adapter position, or -1 for rows without sections. */
    private int itemPosition(RecyclerView parent, int adapterPosition) {
        if (adapterPosition == RecyclerView.NO_POSITION) return -1;
        RecyclerView.Adapter<?> listAdapter = parent.getAdapter();
        if (listAdapter instanceof RecyclerAdapter) {
            RecyclerAdapter<?> a = (RecyclerAdapter<?>) listAdapter;
            int data = adapterPosition - a.getHeaderCount();
            if (data < 0 || data >= a.getCount()) return includeHeader && data < 0 ? adapterPosition : -1;
            return includeHeader ? adapterPosition : data;
        }
        return adapterPosition;
    }

    private boolean hasHeader(int position) {
        if (position < 0) return false;
        long id = adapter.getHeaderId(position);
        if (id == NO_HEADER_ID) return false;
        return position == 0 || id != adapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            headers.put(id, holder);
        }
        adapter.onBindHeaderViewHolder(holder, position);
        View view = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = itemPosition(parent, parent.getChildAdapterPosition(view));
        if (hasHeader(position)) outRect.top = header(parent, position).getHeight();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = itemPosition(parent, parent.getChildAdapterPosition(child));
            if (position < 0) continue;
            int section = position;
            if (i == 0) {
                while (section > 0 && !hasHeader(section)) section--;
            }
            if (!hasHeader(section)) continue;
            View header = header(parent, section);
            int top = child.getTop() + Math.round(child.getTranslationY()) - header.getHeight();
            if (i == 0) {
                top = Math.max(top, 0);
                // the next section's header pushes the pinned one up
                if (i + 1 < count) {
                    View next = parent.getChildAt(i + 1);
                    int nextPosition = itemPosition(parent, parent.getChildAdapterPosition(next));
                    if (hasHeader(nextPosition)) {
                        int nextTop = next.getTop() - header(parent, nextPosition).getHeight();
                        top = Math.min(top, nextTop - header.getHeight());
                    }
                }
                header = header(parent, section);
            }
            c.save();
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
