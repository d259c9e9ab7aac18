/*
 * Lists the calendar items stored in the local DBFlow database for the school held by the view
 * model, and lets the user share them as plain text. onCreate sets the layout resource, and
 * afterViewCreated wires the adapter, share button and scroll behaviour before handing over to the
 * superclass step. load fills the adapter or shows the empty state. Each onResume refreshes the
 * app bar title from the calendar menu entry.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.student.model.SchoolCalendarItem;
import iq.ixnolio.smartschools.student.utils.adapters.SchoolCalendarListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SchoolCalendarFragment extends Hilt_SchoolCalendarFragment {

    private SchoolCalendarListAdapter adapter;

    public static SchoolCalendarFragment newInstance() {
        return new SchoolCalendarFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.st_fragment_school_calendar;



    }

    @Override
    protected void afterViewCreated(View view) {
        // load adds rows into this adapter, so it has to be assigned before any load call; it
        // starts from an empty list.
        adapter = new SchoolCalendarListAdapter(getContext(), new ArrayList<>());
        getRecyclerView().setAdapter(adapter);
        final FloatingActionButton share = view.findViewById(R.id.st_calendar_share_action);
        share.setOnClickListener(view1 -> {
            if (getContext() != null && !isDetached()) {
                // The shared text is the fixed heading followed by one line per item: the
                // occasion, a space, then its date with the day name. Two items give three lines.
                StringBuilder builder = new StringBuilder("التقويم المدرسي");
                for (SchoolCalendarItem item : adapter.getAllData()) {
                    String msg = item.occasion + " " + DateUtils.formatDateWithDayName(item.date);
                    builder.append("\n").append(msg);
                }

                CopyAndShareUtils.share(getContext(), builder.toString());
            }
        });

        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (positive dy) hides the button and scrolling up shows it again;
                // the visibility checks stop hide or show from running when the button is already
                // in that state.
                if (dy > 0 && share.getVisibility() == View.VISIBLE) {
                    share.hide();
                } else if (dy < 0 && share.getVisibility() != View.VISIBLE) {
                    share.show();
                }
            }
        });

        super.afterViewCreated(view);
    }


    @Override
    protected void load() {
        super.load();
        // Only items whose school id equals the current school's id from the view model are read.
        List<SchoolCalendarItem> list = SQLite.select().from(SchoolCalendarItem.class)
                .where(BaseModel.scIdOp.eq(baseViewModel.getSchool().getScId()))
                .queryList();

        // An empty result shows the empty view; otherwise the rows are appended to what the
        // adapter holds and the list is redrawn.
        if (list.isEmpty()){
            showEmpty();
        }else{
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        reInit();
    }


    public void reInit() {
        if (getContext() != null && getMainCallbacks() != null) {
            // The title changes only when the sparse menu holds a CALENDAR entry, while the
            // subtitle is hidden whenever context and callbacks exist.
            if (baseViewModel.getSparseMenuItems().get(MenuItem.CALENDAR) != null)
                mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.CALENDAR).getName());
            getMainCallbacks().getAppBarManger().hideSubTitle();
        }
    }

}
