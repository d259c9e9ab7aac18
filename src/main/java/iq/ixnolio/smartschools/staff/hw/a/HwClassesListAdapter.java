/*
 * Shows class-course pairs as rows holding a class name and a course name, with one row layout for
 * every view type. The adapter starts from an empty list, and the holder copies the two names from
 * each item when it is bound.
 */
package iq.ixnolio.smartschools.staff.hw.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;

import java.util.ArrayList;

public class HwClassesListAdapter extends RecyclerArrayAdapter<TeClassCourse> {
    private LayoutInflater layoutInflater;
    public HwClassesListAdapter(Context context) {
        super(context,new ArrayList<TeClassCourse>());
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.te_list_class_course,parent,false));
    }

    /**
     * Static, so it holds no reference to the adapter and needs only the inflated row view.
     */
    static class Holder extends BaseViewHolder<TeClassCourse> {
        AppCompatTextView className,courseName;


        public Holder(View itemView) {
            super(itemView);
            className = $(R.id.className);
            courseName = $(R.id.courseName);


        }

        /**
         * Both texts are overwritten on every bind, so a recycled row never keeps the previous
         * item's names.
         */
        @Override
        public void setData(TeClassCourse data) {
            super.setData(data);
            className.setText(data.getClassName());
            courseName.setText(data.getCourseName());
        }


    }

}
