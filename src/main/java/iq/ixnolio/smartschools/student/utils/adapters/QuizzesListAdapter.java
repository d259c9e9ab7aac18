/*
 * Binds each Quiz to a row of the st_list_quiz_item layout, showing its title, formatted start and
 * end times and a status line. The adapter only inflates rows; Holder looks up its text views
 * once, and setData fills them on every bind. setData picks one of three states: a finished quiz
 * shows its grade, a started one shows an available label, and any other shows the time left until
 * it starts.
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
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.student.model.Quiz;

import java.util.ArrayList;

@SuppressWarnings("SetTextI18n")
public class QuizzesListAdapter extends RecyclerArrayAdapter<Quiz> {
    
    private LayoutInflater layoutInflater;
    
    public QuizzesListAdapter(Context context) {
        // Starts with an empty list; items are added later through the RecyclerArrayAdapter
        // methods.
        super(context, new ArrayList<>());
        layoutInflater = LayoutInflater.from(context);
    }
    
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_quiz_item, parent, false));
    }
    
    static class Holder extends BaseViewHolder<Quiz> {
        
        AppCompatTextView title, startDate, endDate, state, remainingLabel;
        
        public Holder(View itemView) {
            super(itemView);
            title = $(R.id.title);
            startDate = $(R.id.startDate);
            endDate = $(R.id.endDate);
            state = $(R.id.state);
            remainingLabel = $(R.id.remainingLabel);
        }
        
        @Override
        public void setData(Quiz quiz) {
            super.setData(quiz);
            title.setText(quiz.getTitle());
            startDate.setText(DateUtils.formatDateTime(quiz.getStartDate()));
            endDate.setText(DateUtils.formatDateTime(quiz.getEndDate()));
            // The label is reset on every bind because a recycled holder may still show the grade
            // label from a finished quiz.
            remainingLabel.setText("الحالة:");
            // Finished is tested before started, so a quiz that is both shows its grade.
            if (quiz.isFinished()) {
                remainingLabel.setText("الدرجة:");
                // Whole grades drop the decimal part, so 7.0 out of 10 shows as 7 while 7.5 keeps
                // its fraction.
                if (Math.floor(quiz.getDegree()) == quiz.getDegree()) {
                    state.setText(((int) quiz.getDegree()) + " من " + quiz.getMaxDegree());
                } else {
                    state.setText(quiz.getDegree() + " من " + quiz.getMaxDegree());
                }
            } else if (quiz.isStarted()) {
                state.setText("متاح");
            } else {
                // The start date is in seconds, so it is scaled to milliseconds before now is
                // subtracted; a start 600 s away passes about 600000 ms to the formatter.
                state.setText("متبقي للبداية: " +
                        DateUtils.formatRemainingToMinutes(((long) quiz.getStartDate()) * 1000 - System.currentTimeMillis()));
            }
        }
    }
}
