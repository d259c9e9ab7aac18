/*
 * Feeds a ListView with one row per notification, showing its title and its date as 24-hour text
 * on alternating background colours. Each inflated row keeps a holder in its view tag, so the
 * child views are looked up only once and recycled rows reuse them. The adapter reads the list it
 * was given by reference, so the caller and the adapter see the same elements.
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
import iq.ixnolio.smartschools.staff.model.Notification;

import java.util.List;

public class IncomingNotificationListAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference and indexed directly by position in getCount, getItem and getView.
     */
    List<Notification> valueList;

    public IncomingNotificationListAdapter(List<Notification> valueList, Context context){

        super();

        this.context = context;
        this.valueList = valueList;

    }

    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow a notification if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StdNotiViewItem viewItem = null;

        // Only a fresh row is inflated and searched for its views; a recycled row carries the
        // holder set below, so findViewById is skipped for it.
        if(convertView == null){

            viewItem = new StdNotiViewItem();
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.tnotification_item,parent,false);

            viewItem.title = (TextView)convertView.findViewById(R.id.tnotification_title);
            viewItem.date = (TextView)convertView.findViewById(R.id.tnotification_date);
            viewItem.linearlayout=(LinearLayout)convertView.findViewById(R.id.rowitem);
            convertView.setTag(viewItem);
        }else {
            viewItem = (StdNotiViewItem)convertView.getTag();
        }


        viewItem.title.setText(valueList.get(position).title);

        // The stored date is treated as seconds and scaled to milliseconds; the long literal keeps
        // the product in long range, e.g. 1,700,000,000 becomes 1,700,000,000,000 with no int
        // overflow.
        String strDate=DateUtils.formatDateTime24(valueList.get(position).date*1000L);
        viewItem.date.setText(strDate);
        // Both branches set a colour, so a recycled row never keeps the colour of its previous
        // position; rows 0, 2, 4 use list1 and rows 1, 3, 5 use list2.
        if (position%2==0){
                viewItem.linearlayout.setBackgroundColor(context.getResources().getColor(R.color.list1));
        }else {
            viewItem.linearlayout.setBackgroundColor(context.getResources().getColor(R.color.list2));
        }

        return convertView;

    }

    /**
     * Holder for one row's views, stored as the row's tag.
     */
    private final class StdNotiViewItem{

        TextView title;
        TextView date;
        LinearLayout linearlayout;

    }
}
