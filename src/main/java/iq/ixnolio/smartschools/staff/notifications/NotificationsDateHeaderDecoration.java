/*
 * Draws date-group headers over a notification list and reserves room for them. An item gets a
 * header when it is the first notification or when its getHeaderText result differs from the
 * previous item's. getItemOffsets and onDrawOver both apply this rule: the first pushes the row
 * down by the header height, and the second paints the header into that gap. getHeader builds,
 * measures and caches one header view per notification id, so both passes share the same view.
 */
package iq.ixnolio.smartschools.staff.notifications;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerListAdapter;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.staff.model.Notification;

public class NotificationsDateHeaderDecoration extends RecyclerView.ItemDecoration {

    private RecyclerListAdapter<Notification> adapter;
    private Context context;
    /**
     * Header views keyed by notification id. Entries are never replaced or removed, so a header
     * keeps the text it was first built with for the life of this decoration.
     */
    private LongSparseArray<View> headers;
    /**
     * Cut-off values passed unchanged to every getHeaderText call. The received-list fragment
     * supplies them as epoch seconds.
     */
    private long week;
    private long week2;
    private long month;

    public NotificationsDateHeaderDecoration(Context context, RecyclerListAdapter<Notification> adapter, long week, long week2, long month) {
        this.adapter = adapter;
        this.context = context;
        headers = new LongSparseArray<>();

        this.week = week;
        this.week2 = week2;
        this.month = month;
    }


    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();

        if (adapter == null || parent.getAdapter() == null) return;
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);
            final int adapterPos = parent.getChildAdapterPosition(child);
            // Only attached children with a real adapter position are handled. Positions below
            // getHeaderCount belong to the adapter's own header rows and never get a date header.
            if (adapterPos > RecyclerView.NO_POSITION && adapterPos >= adapter.getHeaderCount()) {
                c.save();
                final View header;
                // Converts to an index into the notification list. With one adapter header,
                // adapter position 3 is notification 2, which is compared with notification 1.
                int adaptedPos = adapterPos - adapter.getHeaderCount();
                if (adaptedPos == 0) {
                    Notification notification = adapter.getItem(adaptedPos);
                    header = getHeader(parent, notification.getHeaderText(week, week2, month), notification.getId());
                } else if (adaptedPos - 1 >= 0) {
                    Notification notification = adapter.getItem(adaptedPos);
                    Notification prevNotification = adapter.getItem(adaptedPos - 1);
                    if (!notification.getHeaderText(week, week2, month).equals(prevNotification.getHeaderText(week, week2, month))) {
                        header = getHeader(parent, notification.getHeaderText(week, week2, month), notification.getId());
                    } else {
                        header = null;
                    }
                } else {
                    header = null;
                }
                if (header != null) {
                    final int left = child.getLeft();
                    // The visible-child index is passed here, so only the first visible child
                    // (index 0) gets the sticky placement in getHeaderTop.
                    final int top = getHeaderTop(parent, child, header, layoutPos);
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
     * Puts the header 8 px above the child's top. For the first visible child, the result is
     * clamped to at least 0, so the header sticks to the top edge. If the next valid child is
     * within twice the header height of the top, its negative offset is returned instead and the
     * header is pushed up. With height 40 and the child at y 20, top is 20-40-8 = -28. If the next
     * child is at y 200, then 200-80 = 120, so the result is max(0, -28) = 0. If it is at y 60,
     * the result is 60-80 = -20.
     */
    private int getHeaderTop(RecyclerView parent, View child, View header, int childAdapterPosition) {
        final int headerHeight = getHeaderHeightForLayout(header);
        int top = ((int) child.getY()) - headerHeight - 8;
        if (childAdapterPosition == 0) {
            final int count = parent.getChildCount();
            for (int i = 1; i < count; i++) {
                // Skips children that have no adapter position and looks only at the first valid
                // one.
                if (parent.getChildAdapterPosition(parent.getChildAt(i)) == RecyclerView.NO_POSITION)
                    continue;
                final View next = parent.getChildAt(i);
                final int offset = ((int) next.getY()) - (headerHeight + header.getHeight());
                if (offset < 0) {
                    return offset;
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
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Uses the same header rule as onDrawOver, so the space reserved here matches the header
        // drawn there. A change to the rule must be made in both places.
        final int adapterPos = parent.getChildAdapterPosition(view);
        if (adapterPos == RecyclerView.NO_POSITION || adapterPos < adapter.getHeaderCount()) {
            return;
        }
        final int pos = adapterPos - adapter.getHeaderCount();
        // Positions past the notification count, such as footer rows, get no offset.
        if (pos >= adapter.getCount()) {
            return;
        }
        View header = null;
        Notification notification = adapter.getItem(pos);

        if (pos == 0) {
            header = getHeader(parent, notification.getHeaderText(week, week2, month), notification.getId());
        } else if (pos-1 >= 0) {
            Notification prevNotification = adapter.getItem(pos-1);
            if (!notification.getHeaderText(week, week2, month).equals(prevNotification.getHeaderText(week, week2, month))) {
                header = getHeader(parent, notification.getHeaderText(week, week2, month), notification.getId());
            }
        }
        if (header != null) {
            outRect.top = header.getHeight();
        }
    }

    /**
     * Returns null when there is no context, and callers treat null as no header. Otherwise it
     * returns the cached view or builds a text view with the header background, centred in a
     * full-width frame.
     */
    private View getHeader(RecyclerView parent, String headerText, long notificationId) {
        if (context == null) return null;

        if((headers.get(notificationId)) != null) return headers.get(notificationId);


        AppCompatTextView text = new AppCompatTextView(context);
        text.setText(headerText);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER;
        text.setLayoutParams(params);
        text.setBackground(ContextCompat.getDrawable(context, R.drawable.st_list_bg_messages_header));

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(text);

        // Width is exact at the list's measured width minus its horizontal padding. Height is
        // unspecified, so the frame takes its wrap-content height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                frameLayout.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                frameLayout.getLayoutParams().height);

        frameLayout.measure(childWidth, childHeight);

        // Lays the frame out at the origin so that getHeight and draw work without a parent.
        // On-screen placement comes from the canvas translate in onDrawOver.
        frameLayout.layout(0, 0, frameLayout.getMeasuredWidth(), frameLayout.getMeasuredHeight());
        headers.put(notificationId, frameLayout);

        return frameLayout;
    }
}
