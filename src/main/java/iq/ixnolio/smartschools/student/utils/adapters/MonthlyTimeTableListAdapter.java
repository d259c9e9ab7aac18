/*
 * Binds each MonthlyTableItem to a row with its course name and its date formatted with the day
 * name, and strikes the course name through once that date has passed.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem;

import java.util.List;

public class MonthlyTimeTableListAdapter extends RecyclerArrayAdapter<MonthlyTableItem> {
    private LayoutInflater layoutInflater;
    private int passedTextColor;
    private int comingTextColor;

    public MonthlyTimeTableListAdapter(Context _context, List<MonthlyTableItem> objects) {
        super(_context, objects);
        this.layoutInflater=LayoutInflater.from(_context);
        comingTextColor = ContextCompat.getColor(_context, R.color.colorPrimaryVariant);
        passedTextColor = ContextCompat.getColor(_context, R.color.black_white_54);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_monthly_table_item, parent, false));
    }

    class Holder extends BaseViewHolder<MonthlyTableItem> {
            /**
             * These field initialisers run after the BaseViewHolder constructor has stored
             * itemView, so $ can find the views inside it.
             */
            AppCompatTextView course = $(R.id.st_monthly_table_item_course);
            AppCompatTextView date = $(R.id.st_monthly_table_item_date);
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(MonthlyTableItem data) {
            super.setData(data);
            course.setText(data.course);
            // The date is held in seconds. Multiplying by 1000L makes the comparison in long
            // milliseconds, so 86,400 becomes 86,400,000 without int overflow. The flag is cleared
            // in the other branch so that a reused row does not keep a strike-through.
            date.setText(DateUtils.formatDateWithDayName(data.date));
            // strike through items whose date (in seconds) has passed
            if (System.currentTimeMillis() > data.date*1000L)
                course.setPaintFlags(course.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            else
                course.setPaintFlags(course.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
