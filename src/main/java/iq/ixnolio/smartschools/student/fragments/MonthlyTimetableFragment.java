/*
 * Lists the monthly timetable as cards, one TableMonth per type, supplied by
 * MonthlyTimetableViewModel and shown through MonthlyTableTypesListAdapter. onCreate sets the
 * layout before any view exists. afterViewCreated builds the adapter and finds the progress bar,
 * and onViewCreated observes the items and asks the view model to fetch them. The observer uses
 * the adapter and the progress bar, so afterViewCreated must have run before the first emission.
 * load attaches a long-press handler that shows a card's dates and courses in a bottom sheet, and
 * reInit sets the app bar title.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.MonthlyTableItem;
import iq.ixnolio.smartschools.student.utils.adapters.MonthlyTableTypesListAdapter;
import iq.ixnolio.smartschools.student.viewModel.MonthlyTimetableViewModel;
import iq.ixnolio.smartschools.utils.model.CardExtendingState;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class MonthlyTimetableFragment extends Hilt_MonthlyTimetableFragment implements ReInitable {

    private MonthlyTableTypesListAdapter adapter;
    private MonthlyTimetableViewModel viewModel;
    private ProgressBar progressBar;

    public static MonthlyTimetableFragment newInstance() {
        return new MonthlyTimetableFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the inherited layout field before any view is created.
        layout = R.layout.st_fragment_monthly_timetable;
    }

    @Override
    protected void afterViewCreated(View v) {
        // Returns without calling super.afterViewCreated when no context is attached.
        if (getContext() == null) {
            return;
        }
        progressBar = v.findViewById(R.id.st_monthly_table_progress);

        // The adapter starts empty and takes getSpy's value and the school id from the shared
        // baseViewModel.
        adapter = new MonthlyTableTypesListAdapter(getContext(), new ArrayList<>(), baseViewModel.getSpy(), baseViewModel.getSchool().getScId());

        getRecyclerView().setAdapter(adapter);
        super.afterViewCreated(v);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // ViewModelProvider returns the same instance for this fragment on every call, so later
        // views get the view model created first.
        viewModel = new ViewModelProvider(this).get(MonthlyTimetableViewModel.class);
        super.onViewCreated(view, savedInstanceState);
        // Drops observers owned by the fragment itself; the one added next is owned by the view
        // lifecycle and goes away with the view.
        viewModel.getItems().removeObservers(this);
        viewModel.getItems().observe(getViewLifecycleOwner(), monthlyTableItems -> {
            progressBar.setVisibility(View.GONE);
            // Items replace what the adapter holds. The progress bar hides on the first emission,
            // even if it is empty.
            adapter.clear();
            adapter.addAll(monthlyTableItems);
        });
        // Fetched on every view creation, whether or not items are already held.
        viewModel.fetchItems();
    }

    @Override
    protected void load() {
        super.load();
        if (getContext() == null) {
            return;
        }
        // The message holds only the items; the type is in the title. Each item adds a line of the short date
        // followed directly by the course and a space. Returning false leaves the long press
        // unconsumed.
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                TableMonth tableMonth = adapter.getItem(position);
                StringBuilder builder = new StringBuilder();
                // For two items, Math on one date and Physics on another, the message is a
                // newline, the first short date, "Math ", a newline, the second short date, then
                // "Physics ".
                for (MonthlyTableItem monthlyTableItem : tableMonth.getItems()) {
                    builder.append("\n");
                    builder.append(DateUtils.formatShort(monthlyTableItem.date));
                    builder.append(monthlyTableItem.course);
                    builder.append(" ");
                }
                getMainCallbacks().showBottomSheet("جدول " + tableMonth.getType(), builder.toString());
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Returns early while detached. The title comes from the MONTHLY_TYMETABLE menu item when one
     * exists, and the subtitle is always hidden.
     */
    @Override
    public void reInit() {
        if (getContext() == null || getMainCallbacks() == null) {
            return;
        }
        if (baseViewModel.getSparseMenuItems().get(MenuItem.MONTHLY_TYMETABLE) != null) {
            mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.MONTHLY_TYMETABLE).getName());
        }
        getMainCallbacks().getAppBarManger().hideSubTitle();
    }

    /**
     * Data for one card: a type label, the items listed under it and its CardExtendingState, which
     * starts as EXTENDING.
     */
    public static class TableMonth {

        String type;
        List<MonthlyTableItem> items;
        CardExtendingState cardState = CardExtendingState.EXTENDING;

        public CardExtendingState getCardState() {
            return cardState;
        }

        public void setCardState(CardExtendingState cardState) {
            this.cardState = cardState;
        }

        /**
         * Leaves type and items null until they are set.
         */
        public TableMonth() {
        }

        /**
         * Keeps the given list itself, so later changes to that list show through getItems.
         */
        public TableMonth(String type, List<MonthlyTableItem> items) {
            this.type = type;
            this.items = items;
        }

        public List<MonthlyTableItem> getItems() {
            return items;
        }

        public void setItems(List<MonthlyTableItem> items) {
            this.items = items;
        }

        public String getType() {
            return type;
        }

    }
}
