/*
 * Lists quiz questions, each with a running number, a title, a subtitle of type name and degree,
 * and an answered marker. The quizFinished flag switches the subtitle to show the earned degree
 * over the weight and hides the answered text. The flag is read at bind time, so rows already on
 * screen change only once they are rebound.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.student.model.QuizQuestion;

import java.util.ArrayList;

public class QuestionsListAdapter extends RecyclerArrayAdapter<QuizQuestion> {
    private LayoutInflater layoutInflater;
    private boolean quizFinished;
    public QuestionsListAdapter(Context _context) {
        // Starts with an empty list; rows are supplied afterwards through the base adapter's add
        // methods.
        super(_context, new ArrayList<>());
        layoutInflater=LayoutInflater.from(_context);
    }

    @Override
    public BaseViewHolder<QuizQuestion> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_question_item, parent, false));
    }

    public boolean isQuizFinished() {
        return quizFinished;
    }

    public void setQuizFinished(boolean quizFinished) {
        this.quizFinished = quizFinished;
    }

    class Holder extends BaseViewHolder<QuizQuestion> {
        AppCompatTextView title, subtitle, number, status;
        public Holder(View itemView) {
            super(itemView);
            title = $(R.id.title);
            subtitle = $(R.id.subtitle);
            number = $(R.id.number);
            status = $(R.id.status);
        }

        @Override
        public void setData(QuizQuestion data) {
            super.setData(data);
            title.setText(data.getTitle());
            String subtitleText = data.getTypeName() + " - ";
            // Degree and weight are cast to int, which truncates: a degree of 7.5 out of 10.0
            // shows as 7 and 10.
            if (quizFinished)
                subtitleText += "الدرجة: " + (int)data.getDegree() + " من " + (int)data.getWeight();
            else
                subtitleText += "الدرجة: " + (int)data.getWeight();
            subtitle.setText(subtitleText);
            // Numbering starts at 1 from the adapter position, so the first row shows 1.
            number.setText(String.valueOf(getAdapterPosition() + 1));
            // Answered questions get the primary variant tint on the number and, while the quiz is
            // still open, a status text. Unanswered ones get light grey with the status cleared,
            // which also wipes text left over on a reused row.
            if (data.isAnswered()) {
                number.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimaryVariant)));
                if (!quizFinished)
                    status.setText("تمت الاجابة");
                else
                    status.setText("");
            }
            else {
                number.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.light_grey)));
                status.setText("");
            }
        }
    }
}
