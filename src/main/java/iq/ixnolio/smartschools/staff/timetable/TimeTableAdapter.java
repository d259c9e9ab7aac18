/*
 * Supplies timetable rows to a list widget, one TimeTableItem per row, each showing a lesson order
 * label, a class name and a course. getView inflates te_timetable_row only when no recycled view
 * is offered. It keeps the row's three text views in a ViewItem stored as the view's tag, then
 * refills them from the list on every call. The adapter keeps the list it was given and reads from
 * it directly.
 */
package iq.ixnolio.smartschools.staff.timetable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.staff.model.TimeTableItem;

import java.util.List;

public class TimeTableAdapter extends BaseAdapter {

    /**
     * The index equals the lesson order number: entry 0 is empty and entries 1 to 10 hold the
     * labels, so the array length is 11.
     */
    String[] orderName = {"","الدرس الأول", "الدرس الثاني", "الدرس الثالث","الدرس الرابع", "الدرس الخامس","الدرس السادس","الدرس السابع","الدرس الثامن","الدرس التاسع","الدرس العاشر"};

    Context context;
    private List<TimeTableItem> valueList;

    public TimeTableAdapter(List<TimeTableItem> valueList, Context context ) {

        this.context = context;
        this.valueList = valueList;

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

        // Row ids are just positions, so they do not stay tied to an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewItem viewItem = null;

        if (convertView == null) {


            viewItem = new ViewItem();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.te_timetable_row, parent, false);

            viewItem.course = (AppCompatTextView)convertView.findViewById(R.id.coursename_timetable);
            viewItem.orderName = (AppCompatTextView)convertView.findViewById(R.id.order_timetable);
            viewItem.className = (AppCompatTextView)convertView.findViewById(R.id.classname_timetable);

            convertView.setTag(viewItem);

        } else {
            // A recycled view already carries its ViewItem tag, so the findViewById lookups are
            // skipped.
            viewItem = (ViewItem) convertView.getTag();
        }

        // Orders below 11 use the array label, so orderno 3 shows entry 3. Orderno 12 falls back
        // to the same prefix word followed by 12.
        if(valueList.get(position).orderno < orderName.length)
            viewItem.orderName.setText(orderName[valueList.get(position).orderno]);
        else
            viewItem.orderName.setText("الدرس "+valueList.get(position).orderno);

        viewItem.className.setText(valueList.get(position).classname);
        viewItem.course.setText(valueList.get(position).course);



        return convertView;
    }

    // this is the view for row

    private class ViewItem {

        AppCompatTextView orderName;
        AppCompatTextView course;
        AppCompatTextView className;

    }
}
