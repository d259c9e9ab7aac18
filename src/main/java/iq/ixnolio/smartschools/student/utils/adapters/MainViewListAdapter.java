/*
 * Feeds a list of home-screen cards, each a MainViewItem, into one shared card layout and decides
 * per item which parts of that layout are shown. OnCreateViewHolder always inflates the same view,
 * while getViewType passes each item's own type through, so a holder is only reused among cards of
 * the same type. Holder.setData then switches on that type to fill a title, a text block, a nested
 * list of sub-items with a count badge, or a looping birthday animation. Sub-item rows come from
 * CardListAdapter, whose taps all go to the one SubMenuClickListener given to the constructor.
 * Taps on a whole card are handed back to the item, together with the stored activity and session.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.SquareLottieAnimationView;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.interfaces.MainViewItem;
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem;

import java.util.List;

public class MainViewListAdapter extends RecyclerArrayAdapter<MainViewItem> {
    /**
     * View type codes compared against MainViewItem.getViewType() in setData, so these values must
     * match what the items return.
     */
    public static final int TYPE_TEXT_ONLY = 1;
    public static final int TYPE_LIST_ONLY = 2;
    public static final int TYPE_TEXT_LIST = 3;
    public static final int TYPE_BIRTH_DAY = 4;

    private int lastPosition = 0;
    private LayoutInflater layoutInflater;
    private Activity activity;
    private Session session;
    private SubMenuClickListener subMenuClickListener;

    public MainViewListAdapter(Context context, Session session, List<MainViewItem> objects, Activity activity, SubMenuClickListener subMenuClickListener) {
        super(context, objects);
        this.activity = activity;
        this.session = session;
        this.layoutInflater = LayoutInflater.from(context);
        this.subMenuClickListener = subMenuClickListener;
    }

    @Override
    public BaseViewHolder<MainViewItem> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_main_item, parent, false));
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any view animation still running when the card leaves the window, so it does not
        // carry on after the holder is reused for another card.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getViewType(int position) {
        // Returning the item's own type makes RecyclerView keep a separate holder pool per type,
        // so a holder whose visibilities were set up for one type is only rebound to cards of that
        // same type.
        return getItem(position).getViewType();
    }

    class Holder extends BaseViewHolder<MainViewItem> {
        View root;
        View iconContainer;
        View colorView;
        AppCompatTextView title;
        AppCompatTextView cardTitle;
        ImageView icon;
        AppCompatTextView textView;
        View divider1;
        RecyclerView list;
        MaterialBadgeTextView count;
        SquareLottieAnimationView bigImageView;

        public Holder(View itemView) {
            super(itemView);
            iconContainer=itemView.findViewById(R.id.icon_container);
            colorView=itemView.findViewById(R.id.colorView);
            title = itemView.findViewById(R.id.st_main_list_item_title);
            cardTitle = itemView.findViewById(R.id.st_main_list_item_card_title);
            icon = itemView.findViewById(R.id.st_main_list_item_icon);
            textView = itemView.findViewById(R.id.st_main_list_item_text);
            divider1 = itemView.findViewById(R.id.divider1);
            list = itemView.findViewById(R.id.st_main_list_item_list);
            count = itemView.findViewById(R.id.st_main_list_item_count);
            root = itemView.findViewById(R.id.st_main_item_root);
            bigImageView = itemView.findViewById(R.id.st_main_list_item_bigImage);
        }

        @Override
        public void setData(MainViewItem data) {
            super.setData(data);
            // The card title, icon and icon background are set for every type; the icon and
            // background are resource ids and are applied only when they are not null.
            cardTitle.setText(data.getViewCardTitle());
            if (data.getIcon() != null)
                icon.setImageResource(data.getIcon());
            if (data.getBackgroundColor() != null)
                iconContainer.setBackgroundResource(data.getBackgroundColor());

            switch (data.getViewType()) {
                case TYPE_TEXT_ONLY:
                    // A null title hides the title view. The text and its divider are shown only
                    // when the text is neither null nor empty, so an empty string hides both just
                    // as null does.
                    if (data.getViewTitle() != null) {
                        title.setVisibility(View.VISIBLE);

                        title.setText(data.getViewTitle());
                    } else
                        title.setVisibility(View.GONE);
                    if (data.getViewText() != null && !data.getViewText().isEmpty()) {
                        textView.setVisibility(View.VISIBLE);
                        divider1.setVisibility(View.VISIBLE);
                        textView.setText(data.getViewText());
                    } else {
                        textView.setVisibility(View.GONE);
                        divider1.setVisibility(View.GONE);
                    }
                    list.setVisibility(View.GONE);
                    count.setVisibility(View.GONE);
                    break;
                case TYPE_LIST_ONLY:
                    // A new CardListAdapter is built on every bind from the item's current
                    // sub-items. Turning off nested scrolling leaves all scrolling to the outer
                    // list, so the inner list does not scroll by itself.
                    list.setAdapter(new CardListAdapter(data.getSubItems()));
                    ViewCompat.setNestedScrollingEnabled(list, false);
                    textView.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    // The badge appears only for a positive count; a count of zero or below hides
                    // it.
                    if (data.getCount() > 0) {
                        count.setVisibility(View.VISIBLE);
                        count.setBadgeCount(data.getCount());
                    } else count.setVisibility(View.GONE);

                    break;
                case TYPE_TEXT_LIST:
                    break;
                case TYPE_BIRTH_DAY:
                    title.setText(data.getViewTitle());
                    list.setVisibility(View.GONE);
                    count.setVisibility(View.GONE);
                    title.setGravity(Gravity.CENTER);
                    title.setTextColor(ContextCompat.getColor(getContext(),R.color.red_m));
                    textView.setVisibility(View.GONE);
                    // The drawable is attached to bigImageView right away, before the animation
                    // has loaded. fromRawRes loads the composition in the background, and the
                    // listener then fills the same drawable and starts it looping without end.
                    final LottieDrawable drawable = new LottieDrawable();
                    LottieCompositionFactory.fromRawRes(getContext(), R.raw.birthday_present)
                            .addListener(composition -> {
                                    drawable.setComposition(composition);
                                    drawable.setRepeatCount(LottieDrawable.INFINITE);
                                    drawable.playAnimation();
                            });
                    bigImageView.setImageDrawable(drawable);
                    bigImageView.setVisibility(View.VISIBLE);
                    break;
            }
            // The listener reads getDataPosition() when the tap happens, not at bind time, so it
            // follows rows that have moved. A negative position, or a missing activity or session,
            // drops the tap.
            itemView.setOnClickListener(view -> {
                if (activity != null && session != null &&getDataPosition() >= 0) {
                    data.onMainViewItemClick(activity, session,getDataPosition(), itemView);
                }
            });

        }
    }

    /**
     * Adapter for the sub-item rows inside a list card; it inflates through the outer adapter's
     * inflater and reports taps to the outer subMenuClickListener.
     */
    class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.Holder> {
        List<? extends MainViewSubItem> items;

        public CardListAdapter(List<? extends MainViewSubItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public CardListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1, a sub-item with no text, gets st_list_main_text and type 2 gets
            // st_list_main_text2, so each holder stays tied to one layout for its whole life.
            if (viewType == 1)
                return new Holder(parent, R.layout.st_list_main_text);
            return new Holder(parent, R.layout.st_list_main_text2);
        }

        @Override
        public void onBindViewHolder(@NonNull CardListAdapter.Holder holder, int position) {
            holder.bind();
        }

        // 1: title only, 2: title with text
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getMainViewSubItemText() == null ? 1 : 2;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            AppCompatTextView textView, textView2;
            View view;

            public Holder(@NonNull View itemView) {
                super(itemView);
            }

            public Holder(ViewGroup parent, int layout) {
                super(layoutInflater.inflate(layout, parent, false));
            }

            /**
             * Views are looked up again on each bind. A negative adapter position means the holder
             * is not attached to a row, so nothing is bound.
             */
            public void bind() {
                view = itemView.findViewById(R.id.view);
                if (getAdapterPosition() < 0)
                    return;
                // The separator view shows on every row except the last: with 3 items, rows 0 and
                // 1 show it and row 2 hides it.
                if (items.size() > 0 && getAdapterPosition() < items.size() - 1)
                    view.setVisibility(View.VISIBLE);
                else view.setVisibility(View.GONE);
                switch (getItemViewType()) {
                    case 1:
                        textView = itemView.findViewById(R.id.text1);
                        break;

                    case 2:
                        textView = itemView.findViewById(R.id.text1);
                        textView2 = itemView.findViewById(R.id.text2);
                        break;
                }
                // For type 1 rows textView2 is never assigned, because a holder only ever binds
                // one view type, so only the title is set.
                if (textView != null)
                    textView.setText(items.get(getAdapterPosition()).getMainViewSubItemTitle());
                if (textView2 != null)
                    textView2.setText(items.get(getAdapterPosition()).getMainViewSubItemText());
                // The position is read again at tap time, because the bound position can change
                // after rows are moved or removed.
                itemView.setOnClickListener(view -> {
                    int position = getAdapterPosition();
                    if (position < 0)
                        return;
                    subMenuClickListener.onClick(items.get(position), position, itemView);
                });
            }
        }
    }

    /**
     * Receives taps on the sub-item rows of any card, with the sub-item, its position within its
     * own card's list and the tapped row view.
     */
    public interface SubMenuClickListener {
        void onClick(MainViewSubItem item, int position, View view);
    }
}
