/*
 * Lists timetable entries, one st_list_timetable_item row per item, showing each course prefixed
 * by its one-based position in the list.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.student.model.TimeTableItem;

import java.util.List;

public class TimetableListAdapter extends RecyclerArrayAdapter<TimeTableItem> {

    private LayoutInflater layoutInflater;

    public TimetableListAdapter(Context context, List<TimeTableItem> data) {
        super(context, data);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_timetable_item, parent, false));
    }

    class Holder extends BaseViewHolder<TimeTableItem> {

        AppCompatTextView name;

        public Holder(View itemView) {
            super(itemView);
            name = $(R.id.st_timetable_item_course);
        }

        @Override
        public void setData(TimeTableItem data) {
            super.setData(data);
            // The number comes from the holder's adapter position, not from the item, so the first
            // row reads "1 . " followed by the course; a row is renumbered only when it is bound
            // again after items move.
            String number = (getAdapterPosition() + 1) + " . ";
            name.setText(number + data.getCourse());

        }
    }
}
