/*
 * Shows the monthly timetable grouped by type as collapsible cards, each holding a nested list of
 * MonthlyTableItem rows. A card's items are read from the local database the first time it is
 * bound, filtered by the spy id, the card's type and the school id given to the constructor. They
 * are then kept on the TableMonth object, so later binds reuse them without a new query. The
 * expanded or collapsed state also lives on TableMonth, so a card scrolled away and back keeps the
 * state the user left it in. setData applies that state first and then wires the header tap that
 * flips it.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Spy;
import iq.ixnolio.smartschools.student.fragments.MonthlyTimetableFragment;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem_Table;
import iq.ixnolio.smartschools.utils.JavaUtils;
import iq.ixnolio.smartschools.utils.model.CardExtendingState;

import java.util.List;

public class MonthlyTableTypesListAdapter extends RecyclerArrayAdapter<MonthlyTimetableFragment.TableMonth> {
    private LayoutInflater layoutInflater;
    private Spy spy;
    /**
     * One divider decoration is built here and shared by every card's inner list.
     */
    private final DividerItemDecoration dividerItemDecoration;
    private String scId;
    public MonthlyTableTypesListAdapter(Context _context, List<MonthlyTimetableFragment.TableMonth> objects, Spy spy, String scId) {
        super(_context, objects);
        this.layoutInflater=LayoutInflater.from(_context);
        this.spy = spy;
        dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Converts 16 dp to pixels using the screen density and subtracts it from the
                // right offset before the standard divider logic runs; at a density of 2.0 that is
                // 32 pixels.
                outRect.right -= 16 * getContext().getResources().getDisplayMetrics().density;
                super.getItemOffsets(outRect, view, parent, state);
            }
        };
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.st_secondary_list_divider));
        this.scId = scId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_course_item, parent, false));
    }
    class Holder extends BaseViewHolder<MonthlyTimetableFragment.TableMonth> {
        AppCompatTextView name;
        ViewGroup root;
        RecyclerView list;
        AppCompatImageView arrow;
        View header;
        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.st_course_item_name);
            root = itemView.findViewById(R.id.st_course_item_root);
            list = itemView.findViewById(R.id.st_course_item_mark);
            arrow = itemView.findViewById(R.id.arrow);
            header = itemView.findViewById(R.id.header);
        }

        @Override
        public void setData(MonthlyTimetableFragment.TableMonth data) {
            // The stored state is applied first because holders are reused; otherwise the previous
            // card's visibility, colours and arrow angle would stay on the view.
            if (data.getCardState() == CardExtendingState.COLLAPSE){
                collapseCard(data);
            }
            else{
                extendCard(data);
            }
            name.setText(data.getType());
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            // Checking the decoration count keeps a rebound holder from adding the shared divider
            // a second time.
            if (list.getItemDecorationCount() == 0)
                list.addItemDecoration(dividerItemDecoration);
            // load the month's items from the database on first bind
            if (data.getItems() == null)
                data.setItems(
                        SQLite.select()
                                .from(MonthlyTableItem.class)
                                .where(MonthlyTableItem_Table.spyId.eq(spy.getId()))
                                .and(MonthlyTableItem_Table.type.eq(data.getType()))
                                .and(BaseModel.scIdOp.eq(scId))
                                .queryList()
                );
            // A new nested adapter is set on each bind, over the list cached by data.getItems().
            list.setAdapter(new MonthlyTimeTableListAdapter(getContext(), data.getItems()));
            // The toggle reads the list's visibility rather than the stored state; extendCard and
            // collapseCard keep the two in step.
            itemView.setOnClickListener(view -> {
                if (list.getVisibility() == View.GONE) {
                    extendCard(data);
                }
                else {
                    collapseCard(data);
                }
            });
        }

        /**
         * Records the expanded state on the item and gives the card its open look: list shown,
         * header in the custom background colours, arrow at 0 degrees. collapseCard undoes each of
         * these with the surface colours and turns the arrow to -90.
         */
        private void extendCard(MonthlyTimetableFragment.TableMonth item) {
            list.setVisibility(View.VISIBLE);
            item.setCardState(CardExtendingState.EXTENDING);
            header.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorCustomBackground));
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.colorCustomOnBackground));
            JavaUtils.setImageTint(arrow, R.color.colorCustomOnBackground);
            arrow.setRotation(0);
        }

        private void collapseCard(MonthlyTimetableFragment.TableMonth item) {
            list.setVisibility(View.GONE);
            item.setCardState(CardExtendingState.COLLAPSE);
            header.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSurface));
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOnSurface));
            JavaUtils.setImageTint(arrow, R.color.colorOnSurface);
            arrow.setRotation(-90);
        }
    }
}
