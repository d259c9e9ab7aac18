/*
 * Binds teacher-side homework answer rows: each row shows the student's name and the answer's
 * date, and, once graded, a rating label with a matching color and a done marker. The adapter
 * keeps the homework given to setHomework and a table of seven colors resolved once from the
 * context. The row holder reads both each time it binds an answer. The date turns to the late
 * color only when a homework is known and the answer came after its expiry.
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
import iq.ixnolio.smartschools.extra.Constants;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.staff.model.TeHwAnswer;

import java.util.ArrayList;

public class HwAnswersListAdapter extends RecyclerArrayAdapter<TeHwAnswer> {
    private final LayoutInflater layoutInflater;
    private TeHomework homework;


    /**
     * Index 0 is the neutral date color and index 1 doubles as the late-date color. Indices 1 to 6
     * are picked by rating, so any rating bound here must stay within 1..6.
     */
    private final int[] ratingColors = new int[7];

    public HwAnswersListAdapter(Context context) {
        super(context,new ArrayList<>());
        this.layoutInflater = LayoutInflater.from(context);

        ratingColors[0] = ContextCompat.getColor(context,R.color.black_white_54);
        ratingColors[1] = ContextCompat.getColor(context,R.color.md_redA400);
        ratingColors[2] = ContextCompat.getColor(context,R.color.md_orange700);
        ratingColors[3] = ContextCompat.getColor(context,R.color.md_yellowA700);
        ratingColors[4] = ContextCompat.getColor(context,R.color.black_54);
        ratingColors[5] = ContextCompat.getColor(context,R.color.mb_blue_dark);
        ratingColors[6] = ContextCompat.getColor(context,R.color.md_green700);

    }

    @Override
    public BaseViewHolder<TeHwAnswer> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.te_list_hw_answer_item,parent,false));
    }

    /**
     * Only rows bound after this call see the new homework; nothing here rebinds rows already on
     * screen. While it is null, no date is marked late.
     */
    public void setHomework(TeHomework homework) {
        this.homework = homework;
    }

    private class Holder extends BaseViewHolder<TeHwAnswer> {
        AppCompatTextView name,date,rating;
        View done;
        public Holder(View itemView) {
            super(itemView);
            name = $(R.id.name);
            date = $(R.id.date);
            rating = $(R.id.rating);
            done = $(R.id.done);
        }

        @Override
        public void setData(TeHwAnswer data) {
            super.setData(data);
            name.setText(data.getStudentName());
            date.setText(DateUtils.formatDateTime(data.getDate()));
            // Late means strictly after the expiry: with expireDate 500, an answer dated 500 stays
            // neutral and one dated 501 turns red.
            if (homework != null && data.getDate() > homework.getExpireDate())
                date.setTextColor(ratingColors[1]);
            else
                date.setTextColor(ratingColors[0]);

            // A rating of 0 or below counts as ungraded. The label collapses with GONE, while the
            // done marker goes INVISIBLE and so keeps its space in the row.
            if (data.getRating() > 0) {
                rating.setVisibility(View.VISIBLE);
                // The same rating indexes both the label table and ratingColors; rating 3 takes
                // entry 3 of each.
                rating.setText(Constants.HW_RATINGS[data.getRating()]);
                rating.setTextColor(ratingColors[data.getRating()]);
                done.setVisibility(data.isDone() ? View.VISIBLE : View.INVISIBLE);
            } else {
                rating.setVisibility(View.GONE);
                done.setVisibility(View.INVISIBLE);
            }
        }
    }

}
