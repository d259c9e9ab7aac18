/*
 * Binds homework items to list rows and decides, row by row, whether a lock mark shows and whether
 * the end date turns red. Updates go through DiffUtil, which matches items by id and redraws them
 * when the active flag, title or course id changes. A flag from the caller chooses whether the
 * second line holds the course name or the homework content.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.jude.easyrecyclerview.adapter.RecyclerListAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.student.model.Homework;

/**
 * Adapter for list
 */
public class HwListAdapter extends RecyclerListAdapter<Homework> {

    private LayoutInflater layoutInflater;
    private boolean showCourse;
    /**
     * Both colors are resolved once in the constructor, so each bind only picks one of two ints.
     */
    private int redTextColor,normalTextColor;

    public HwListAdapter(Context context,boolean showCourse) {
        super(context, new DiffUtil.ItemCallback<Homework>() {
            @Override
            public boolean areItemsTheSame(Homework oldItem, Homework newItem) {
                return newItem.id == oldItem.id;
            }

            @Override
            public boolean areContentsTheSame(Homework oldItem, Homework newItem) {
                // The title must be non-null on the old item. Dates and content are not compared,
                // so a change to them alone does not redraw the row.
                return newItem.isActive() == oldItem.isActive()
                        &&  oldItem.getTitle().equals(newItem.getTitle())
                        &&  newItem.getCourseId() == oldItem.getCourseId();
            }
        });

        this.showCourse = showCourse;
        layoutInflater = LayoutInflater.from(context);
        redTextColor = ContextCompat.getColor(context,R.color.md_redA200);
        normalTextColor = ContextCompat.getColor(context,R.color.black_white_54);
    }

    @Override public BaseViewHolder<Homework> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_hw_item,parent,false));
    }

    class Holder extends BaseViewHolder<Homework> {

        AppCompatTextView title,content, startDate,endDate;
        View lock,attachment;

        public Holder(View itemView) {
            super(itemView);
            title = $(R.id.title);
            content = $(R.id.content);
            startDate = $(R.id.startDate);
            endDate = $(R.id.endDate);
            lock = $(R.id.lock);
            attachment = $(R.id.attachment);
        }

        @Override public void setData(Homework homework) {
            super.setData(homework);
            title.setText(homework.getTitle());

            if(showCourse){
                content.setText(homework.getCourseName());
            }else{
                content.setText(homework.getContent());
            }

            startDate.setText(DateUtils.formatDateTime(homework.getDate()));
            endDate.setText(DateUtils.formatDateTime(homework.getExpireDate()));

            // lock
            if(!homework.isActive() || (homework.isAutoLock() && homework.getExpireDate() <= System.currentTimeMillis()/1000L)){
                // Dates are in epoch seconds, compared against the current time divided by 1000. A
                // row is locked when the homework is inactive, or when auto-lock is on and the
                // expiry has arrived: with expiry 1000 and now 1000, the check 1000 <= 1000 locks
                // it.
                lock.setVisibility(View.VISIBLE);
            }else{
                lock.setVisibility(View.GONE);
            }

            // end-date text-color
            if(homework.getExpireDate() < System.currentTimeMillis()/1000L){
                // This test is strict, so at the exact expiry second an auto-locked row shows the
                // lock but keeps the normal color; one second later the date turns red.
                endDate.setTextColor(redTextColor);
            }else{
                endDate.setTextColor(normalTextColor);
            }
        }
    }
}
