/*
 * Binds Lecture objects into card rows for a RecyclerView list. Each Holder looks up its views
 * once. setData then fills in the title, a Glide-loaded cover thumbnail, the date with its day
 * name, and a published or unpublished label. The two label colours are resolved once in the
 * adapter constructor and shared by all holders.
 */
package iq.ixnolio.smartschools.staff.lectures.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.utils.GlideViewUtils;
import iq.ixnolio.smartschools.staff.model.Lecture;

import java.util.ArrayList;

public class LecturesListAdapter extends RecyclerArrayAdapter<Lecture> {
    class Holder extends BaseViewHolder<Lecture> {
        private final CardView rootView;
        private final ViewGroup container;
        private final AppCompatTextView title;
        private final AppCompatTextView date;
        private final AppCompatTextView state;
        private final ImageView coverImageView;

        public Holder(View itemView) {
            super(itemView);
            // The inflated item layout must have a CardView as its root; the card's first child is
            // kept as the container.
            rootView = ((CardView) itemView);
            container = (ViewGroup) rootView.getChildAt(0);
            title = $(R.id.title);
            date = $(R.id.date);
            state = $(R.id.state);
            coverImageView = $(R.id.coverImage);
        }

        @Override
        public void setData(Lecture lecture) {
            super.setData(lecture);
            title.setText(lecture.getTitle());
            // Without the clear in the else branch, a recycled row could keep showing the cover of
            // the lecture it held before.
            if (lecture.getImage() != null) {
                GlideViewUtils.loadImage(
                        itemView,
                        lecture.getImage().getThumb(),
                        coverImageView
                );
            } else {
                Glide.with(itemView).clear(coverImageView);
            }
            date.setText(DateUtils.formatDateTimeWithDayName(lecture.getDate()));
            // The labels read "Published" and "Not published"; the unpublished label uses the
            // danger colour.
            if (lecture.isVisible()) {
                state.setText("منشور");
                state.setTextColor(publishedStateColor);
            } else {
                state.setText("غير منشور");
                state.setTextColor(notPublishedStateColor);
            }
        }
    }

    private final LayoutInflater layoutInflater;
    private final int publishedStateColor;
    private final int notPublishedStateColor;

    public LecturesListAdapter(Context context) {
        // Starts with an empty list, and resolves the colours here once instead of on every bind.
        super(context, new ArrayList<>());
        layoutInflater = LayoutInflater.from(context);
        publishedStateColor = ContextCompat.getColor(context, R.color.black_white_54);
        notPublishedStateColor = ContextCompat.getColor(context, R.color.danger_light);
    }

    @Override
    public BaseViewHolder<Lecture> OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the root's layout params are applied.
        return new Holder(layoutInflater.inflate(R.layout.te_list_lecture_item, parent, false));
    }
}
