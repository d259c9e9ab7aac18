/*
 * Shows school calendar occasions in a list, one st_list_calendar_item row each, with the occasion
 * text and its date including the day name. The date is a seconds timestamp, and rows whose date
 * has already passed are drawn with strikethrough text.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.student.model.SchoolCalendarItem;

import java.util.List;

public class SchoolCalendarListAdapter extends RecyclerArrayAdapter<SchoolCalendarItem> {
    
    private LayoutInflater layoutInflater;
    
    public SchoolCalendarListAdapter(Context context, List<SchoolCalendarItem> data) {
        super(context,data);
        layoutInflater = LayoutInflater.from(context);
    }
    
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_calendar_item,parent,false));
    }
    
    class Holder extends BaseViewHolder<SchoolCalendarItem> {
    
        AppCompatTextView occasion,date;
        
        public Holder(View itemView) {
            super(itemView);
            occasion = $(R.id.st_calendar_item_occasion);
            date = $(R.id.st_calendar_item_date);
        }
    
        @Override
        public void setData(SchoolCalendarItem data) {
            super.setData(data);
            occasion.setText(data.occasion);
            date.setText(DateUtils.formatDateWithDayName(data.date));
            // past occasions are shown struck through
            if (System.currentTimeMillis() > data.date * 1000L){
                // Multiplying by 1000L turns the seconds date into milliseconds in long
                // arithmetic, so the product cannot overflow an int; in this branch the occasion
                // is past, so the strike bit is ORed into the existing flags.
                occasion.setPaintFlags(occasion.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Clearing is needed because a recycled row may still carry the strike set for a
                // past occasion; only that bit is removed, so the other paint flags stay.
                occasion.setPaintFlags(occasion.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            
        }
    }
}
