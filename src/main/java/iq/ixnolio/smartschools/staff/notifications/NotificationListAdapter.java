/*
 * Feeds a ListView with OutGoingNotification rows, each showing the title and the formatted send
 * time on alternating background colours. getView reuses row views through a holder kept in the
 * view's tag, so the child views are looked up only when a row is first inflated. The list is used
 * as given, so its order is the display order.
 */
package iq.ixnolio.smartschools.staff.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.views.TextView;
import iq.ixnolio.smartschools.staff.model.OutGoingNotification;

import java.util.List;

public class NotificationListAdapter extends BaseAdapter {

    Context context;
    List<OutGoingNotification> valueList;

    public NotificationListAdapter(List<OutGoingNotification> listValue, Context context) {
        this.context = context;
        this.valueList = listValue;
    }

    @Override
    public int getCount() {
        return this.valueList.size();
    }

    @Override
    public Object getItem(int position) {

        return valueList.get(position);

    }

    @Override
    public long getItemId(int position) {

        // The row position is returned as the id. No id from the notification itself is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StdNotiViewItem cat = null;
        // A null convertView means there is no row to recycle, so the row is inflated and its
        // three views are cached in a holder. Otherwise the holder set as the tag is read back.
        if (convertView == null) {
            cat = new StdNotiViewItem();
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.tnotification_item, null);
            cat.title = (TextView) convertView.findViewById(R.id.tnotification_title);
            cat.date = (TextView) convertView.findViewById(R.id.tnotification_date);
            cat.linearlayout = (LinearLayout) convertView.findViewById(R.id.rowitem);
            convertView.setTag(cat);
        } else {
            cat = (StdNotiViewItem) convertView.getTag();
        }

        cat.title.setText(this.valueList.get(position).title);

        // Stored seconds become milliseconds. The long literal keeps the product in long
        // arithmetic, so 90 gives 90000.
        long realDate = valueList.get(position).date * 1000L;
        String formatDate24 = DateUtils.formatDateTime24(realDate);
        cat.date.setText(formatDate24);
        //set color rowitem
        if (position % 2 == 0)
        {
            // Even positions such as 0 and 2 get list1, and odd positions such as 3 get list2.
            // Both branches set a colour, so a recycled row never keeps the previous row's shade.
            cat.linearlayout.setBackgroundColor(context.getResources().getColor(R.color.list1));
        }
        else
        {
            cat.linearlayout.setBackgroundColor(context.getResources().getColor(R.color.list2));
        }

        return convertView;
    }

    /**
     * Holds the views found once per inflated row, so getView can refill them without searching
     * the layout again.
     */
    private final class StdNotiViewItem {
        LinearLayout linearlayout;
        TextView title;
        TextView date;
    }

}
