/*
 * Lists a teacher's homework items with title, text, start and end time, a lock marker, and an end
 * time that turns red once passed. The two colors are resolved once in the constructor and reused
 * by every row. Lock and overdue state are worked out at bind time against the current clock in
 * seconds, so a row only changes when it is rebound.
 */
package iq.ixnolio.smartschools.staff.hw.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.staff.model.TeHomework;

import java.util.ArrayList;

public class HwListAdapter extends RecyclerArrayAdapter<TeHomework> {
    private LayoutInflater layoutInflater;
    /**
     * Resolved once here so binding does not look them up again for each row.
     */
    private int redTextColor,normalTextColor;

    public HwListAdapter(Context context) {
        super(context,new ArrayList<>());
        layoutInflater=LayoutInflater.from(context);
        redTextColor = ContextCompat.getColor(context, R.color.md_redA200);
        normalTextColor = ContextCompat.getColor(context, R.color.colorOnSurface);
    }

    @Override
    public BaseViewHolder<TeHomework> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.te_list_hw_item,parent,false));
    }


    class Holder extends BaseViewHolder<TeHomework> {
        private AppCompatTextView title,subtile,startDate,endDate,content;
        private View lock,attachment;

        public Holder(View itemView) {
            super(itemView);
            title = $(R.id.title);
            subtile = $(R.id.content);
            startDate = $(R.id.startDate);
            endDate = $(R.id.endDate);
            content = $(R.id.content);
            lock = $(R.id.lock);
            attachment = $(R.id.attachment);
        }

        @Override
        public void setData(TeHomework data) {
            super.setData(data);
            title.setText(data.getTitle());
            subtile.setText(data.getContent());
            startDate.setText(DateUtils.formatDateTime(data.getDate()));
            endDate.setText(DateUtils.formatDateTime(data.getExpireDate()));
            // Locked when the item is inactive, or when auto-lock is set and the expiry is at or
            // before now. With now at 1000 s, an auto-lock item expiring at 1000 is locked.
            if (!data.isActive() || (data.isAutoLock() && data.getExpireDate() <= System.currentTimeMillis()/1000))
                lock.setVisibility(View.VISIBLE);
            else
                lock.setVisibility(View.GONE);


            // The test is strictly earlier than now, so expiry 1000 at now 1000 is locked yet
            // still in the normal color; expiry 999 would be red.
            if (data.getExpireDate() < System.currentTimeMillis()/1000)
                endDate.setTextColor(redTextColor);
            else
                endDate.setTextColor(normalTextColor);
        }
    }

}
