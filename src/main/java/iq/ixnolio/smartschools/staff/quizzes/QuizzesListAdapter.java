/*
 * Binds Quiz items to list rows showing the title, the start and end date-times with day names,
 * and a status line. Holders are created from one row layout and filled in setData, which checks
 * finished first, then started, and otherwise shows the time left until the start.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.staff.model.Quiz;

import java.util.ArrayList;

public class QuizzesListAdapter extends RecyclerArrayAdapter<Quiz> {
    /**
     * Created once from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater layoutInflater;

    public QuizzesListAdapter(Context context) {
        // The adapter starts with an empty list, and rows arrive through the base adapter's add
        // and insert methods.
        super(context, new ArrayList<>());
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.te_list_quiz_item, parent, false));
    }

    static class Holder extends BaseViewHolder<Quiz> {
        /**
         * Field initializers run after super(itemView), so these lookups search the already
         * inflated row.
         */
        AppCompatTextView title = $(R.id.title);
        AppCompatTextView startDate = $(R.id.startDate);
        AppCompatTextView endDate = $(R.id.endDate);
        AppCompatTextView state = $(R.id.state);

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Quiz quiz) {
            super.setData(quiz);

            title.setText(quiz.getTitle());
            startDate.setText(DateUtils.formatDateTimeWithDayName(quiz.getStartDate()));
            endDate.setText(DateUtils.formatDateTimeWithDayName(quiz.getEndDate()));

            // Finished is checked before started, so a quiz that is both shows the finished label.
            if (quiz.isFinished()) {
                state.setText("منتهي");
            } else if (quiz.isStarted()) {
                state.setText("متاح");
            } else {
                // getStartDate is multiplied by 1000L to compare it with milliseconds from
                // currentTimeMillis. Example: a start of 1000 with now at 400000 ms leaves 600000
                // ms.
                long remaining = (quiz.getStartDate() * 1000L) - System.currentTimeMillis();
                state.setText("متبقي للبداية: " + DateUtils.formatRemainingToMinutes(remaining));
            }
        }
    }
}
