/*
 * Draws group headers into a RecyclerView of Notification rows, labelling each group with the text
 * getHeaderText returns for the week, week2 and month values the caller supplies. A header goes
 * above the first item and above each item whose text differs from the previous item's.
 * getItemOffsets reserves the space and onDrawOver paints into it with the same rule. getHeader
 * builds each header view once per item id, measures and lays it out off-screen, and caches it.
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
import iq.ixnolio.smartschools.student.model.Notification;

public class NotificationsDateHeaderDecoration extends RecyclerView.ItemDecoration {

    private RecyclerArrayAdapter<Notification> adapter;
    /**
     * Header views keyed by item id and never evicted; on a cache hit the passed text is not used,
     * so the first text built for an id stays.
     */
    private LongSparseArray<View> headers;
    private Context context;

    /**
     * These values are only forwarded to getHeaderText on each comparison; this class never reads
     * them itself.
     */
    private long week,week2,
                month;


    public NotificationsDateHeaderDecoration(Context context, RecyclerArrayAdapter<Notification> adapter,long week,long week2,long month) {
        this.adapter = adapter;
        this.context = context;
        headers = new LongSparseArray<>();

        this.week = week;
        this.week2 = week2;
        this.month = month ;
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
            // Rows with NO_POSITION (-1) are skipped, and then any adapter header rows.
            if (adapterPosition > RecyclerView.NO_POSITION) {

                // ignore items in header
                if(adapterPosition < adapter.getHeaderCount()) continue;

                //header position inside adapter
                int pos = adapterPosition - adapter.getHeaderCount();


                // Paired with restore below, so each row's translate is undone before the next row
                // is drawn.
                c.save();

                View header = null;

                //first item always gets a header
                if (pos == 0) {
                    Notification myItem = adapter.getItem(pos);                      // my item
                        header = getHeader(parent, myItem.getHeaderText(week,week2,month), myItem.getId());
                } else if (pos-1 >= 0) {
                    Notification myItem = adapter.getItem(pos);                      // my item
                    Notification prevItem = adapter.getItem(pos-1);                                    // prev item
                    if (!myItem.getHeaderText(week,week2,month).equals(prevItem.getHeaderText(week,week2,month))) {                 // check if their header texts differ, to show header
                        header = getHeader(parent, myItem.getHeaderText(week,week2,month), myItem.getId());
                    }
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

    private int getHeaderTop(RecyclerView parent, View child, View header, int layoutPosition) {
        int headerHeight = getHeaderHeightForLayout(header);
        // Lifts the header a further 8 above its usual spot: a child at y 100 with a 40-high
        // header gives 100 - 40 - 8 = 52.
        int top = ((int) child.getY()) - headerHeight -8;
        // For the first visible row, the next bound row's y minus twice the header height is
        // returned when negative, pushing the header up. Otherwise top is clamped to 0, so a child
        // at y 20 gives 0 rather than -28.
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
        Notification myItem = adapter.getItem(pos);
        if(pos==0){
            header = getHeader(parent, myItem.getHeaderText(week,week2,month), myItem.getId());
        }else if(--pos >= 0){
            Notification prevItem = adapter.getItem(pos);
            if (!myItem.getHeaderText(week,week2,month).equals(prevItem.getHeaderText(week,week2,month))) {                 // check if their header texts differ, to show header
                header = getHeader(parent, myItem.getHeaderText(week,week2,month), myItem.getId());
            }
        }

        if (header != null) {
            // Reserves exactly the header's measured height above the row.
            outRect.top = header.getHeight();
        }
    }

    /**
     * Returns null without a context, which leaves the row with no header or offset; otherwise it
     * wraps a centered text view with the header background in a full-width container.
     */
    private View getHeader(RecyclerView parent, String str, long headerId) {
        if (context == null) return null;

        View header;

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

        // The container is measured at the parent's width minus horizontal padding with unbounded
        // height, then laid out at the origin, so the detached view has the size that
        // getItemOffsets and getHeaderTop read through getHeight.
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
