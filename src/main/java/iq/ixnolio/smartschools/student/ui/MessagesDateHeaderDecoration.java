/*
 * Draws date headers into a RecyclerView over HeaderDecoratedItem rows. A header appears above
 * each item whose next item has a different day of year, and above the last item. getItemOffsets
 * reserves that space at the row's top and onDrawOver paints the header there, and both apply the
 * same comparison. getHeader builds each header view once per item id, measures and lays it out
 * off-screen, and caches it for later passes.
 */
package iq.ixnolio.smartschools.student.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.student.interfaces.HeaderDecoratedItem;

public class MessagesDateHeaderDecoration extends RecyclerView.ItemDecoration {

    private RecyclerArrayAdapter<? extends HeaderDecoratedItem> adapter;
    /**
     * Cache of header views keyed by item id; entries are never removed, so a header keeps the
     * text it was first built with.
     */
    private LongSparseArray<View> headers;
    private Context context;

    public MessagesDateHeaderDecoration(Context context, RecyclerArrayAdapter<? extends HeaderDecoratedItem> adapter) {
        this.adapter = adapter;
        this.context = context;
        headers = new LongSparseArray<>();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (adapter == null) return;
        if (parent.getAdapter() == null) return;

        int childCount = parent.getChildCount();

        //iterate over all visible rows
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);
            final int adapterPosition = parent.getChildAdapterPosition(child);
            // Rows not bound to an adapter position report NO_POSITION (-1) and are skipped.
            if (adapterPosition > RecyclerView.NO_POSITION) {

                // ignore items in header
                if(adapterPosition < adapter.getHeaderCount()) continue;

                //header position inside adapter
                int pos = adapterPosition - adapter.getHeaderCount();


                // save and the matching restore undo this row's translate, so offsets never carry
                // over to the next row.
                c.save();

                View header = null;

                //ignore last item(nothing after it to compare)
                if (adapter.getCount() > (pos + 1)) {
                    HeaderDecoratedItem myItem = adapter.getItem(pos);                      // my item
                    HeaderDecoratedItem nextItem = adapter.getItem(pos + 1);                                    // next item
                    // Example: for days 40, 40, 41, the item at pos 1 gets a header because 40
                    // differs from 41; pos 0 gets none.
                    if (myItem.getDayOfYear() != nextItem.getDayOfYear()) {                 // check if they are diffrent days or not, to show header
                        header = getHeader(parent, myItem.getHeaderText(), myItem.getId());
                    }
                } else if (pos < adapter.getCount()) {
                    // The last item has nothing after it, so it always gets a header; positions
                    // past the count get none.
                    HeaderDecoratedItem myItem = adapter.getItem(pos);                      // my item
                    header = getHeader(parent, myItem.getHeaderText(), myItem.getId());
                }

                if (header != null) {
                    int left = child.getLeft();
                    int top = getHeaderTop(parent, child, header, layoutPos);
                    c.translate(left, top);
                    header.setTranslationX(left);
                    header.setTranslationY(top);
                    header.draw(c);
                }
                c.restore();
            }
        }
    }

    /**
     * Normally the header sits its own height above the child's y. Only for the first visible row
     * does it check the next bound row: if that row's y minus twice the header height is negative,
     * that value is returned, pushing the header up; otherwise the top is clamped to 0. Example:
     * header height 40 and next row at y 60 give -20.
     */
    private int getHeaderTop(RecyclerView parent, View child, View header, int layoutPosition) {
        int headerHeight = getHeaderHeightForLayout(header);
        int top = ((int) child.getY()) - headerHeight;
        if (layoutPosition == 0) {
            final int count = parent.getChildCount();
            for (int i = 1; i < count; i++) {
                if (parent.getChildAdapterPosition(parent.getChildAt(i)) == RecyclerView.NO_POSITION)
                    continue;
                int next = ((int) parent.getChildAt(i).getY()) - (headerHeight + getHeaderHeightForLayout(header));
                if (next < 0) {
                    return next;
                } else {
                    break;
                }
            }
            top = Math.max(0, top);
        }
        return top;
    }
    private int getHeaderHeightForLayout(View header) {
        return header.getHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int adapterPosition = parent.getChildAdapterPosition(view);
        // Positions at or beyond the item count get no offset.
        if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= adapter.getCount()) return;

        int pos = adapterPosition;


        View header = null;
        HeaderDecoratedItem myItem = adapter.getItem(pos);
        // The pre-increment makes pos the next item's index; when no next item exists, the last
        // item gets a header.
        if (adapter.getCount() > ++pos) {
            HeaderDecoratedItem nextItem = adapter.getItem(pos);
            if (myItem.getDayOfYear() != nextItem.getDayOfYear()) {
                header = getHeader(parent, myItem.getHeaderText(), myItem.getId());
            }
        } else {
            //last item
            header = getHeader(parent, myItem.getHeaderText(), myItem.getId());
        }

        if (header != null) {
            // Reserves the header's measured height above the row for onDrawOver to draw into.
            outRect.top = header.getHeight();
        }
    }

    /**
     * Returns null without a context, which leaves the row with no header or offset. Otherwise it
     * wraps a centered text view with the header background in a full-width container. It measures
     * that container at the parent's width minus horizontal padding with unbounded height, then
     * lays it out at the origin so getHeight is valid before it is ever drawn.
     */
    private View getHeader(RecyclerView parent, String str, long headerId) {
        if (context == null) return null;

        View header;

        // On a cache hit str is not used, so the first text built for an id is the one shown.
        if (headers.get(headerId) != null) {
            header = headers.get(headerId);
            return header;
        }

        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setText(str);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.st_list_bg_messages_header));


        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        container.addView(textView);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                container.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                container.getLayoutParams().height);

        container.measure(childWidth, childHeight);
        container.layout(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());
        header = container;

        headers.put(headerId, header);

        return header;
    }
}
