/*
 * Shows a student's timetable as one tab per weekday that has rows in the local DBFlow database,
 * with a numbered list of that day's courses and a share button for the selected day.
 * onViewCreated builds the tabs through setupTabs, which also fills the days map from day number
 * to query order. It then attaches the tab listener that re-queries the list, posts the selection
 * of the tab picked by todayIndex, and does a first fill or shows the empty view. The host
 * activity must implement MainCallbacks; that reference is held from onAttach to onDetach and is
 * used by reInit and the posted selection.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.TimeTableItem;
import iq.ixnolio.smartschools.student.model.TimeTableItem_Table;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class TimeTableFragment extends Hilt_TimeTableFragment implements ReInitable {

    private TabLayout tabLayout;
    private EasyRecyclerView list;
    private CoursesAdapter adapter;
    /**
     * Screen density, used to turn the 14-unit text size into pixels when estimating tab widths.
     */
    private float densityMultiplier;
    /**
     * Maps each day number that has a tab to its index in setupTabs' ascending query, from 0
     * upward; it is created in onCreate, so it outlives a single view.
     */
    private SparseIntArray days;
    private MainCallbacks mainCallbacks;
    private BaseViewModel baseViewModel;

    public TimeTableFragment() {
    }

    public static TimeTableFragment newInstance() {
        TimeTableFragment fragment = new TimeTableFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        densityMultiplier = getContext().getResources().getDisplayMetrics().density;
        days = new SparseIntArray();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.st_fragment_timetable, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so it is shared with it; the spy and school
        // ids used by every query come from it.
        if (baseViewModel == null) {
            if (getActivity() != null)
                baseViewModel = new ViewModelProvider(getActivity()).get(BaseViewModel.class);
        }

        final FloatingActionButton share = view.findViewById(R.id.st_timetable_share_action);

        tabLayout = view.findViewById(R.id.st_timetable_tablayout);
        list = view.findViewById(R.id.st_timetable_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        // setupTabs fills the days map that todayIndex and the first fill below read, so it has to
        // run before them.
        setupTabs(tabLayout);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The list is cleared on every selection, and a tab without a tag leaves it empty.
                // Rows are limited to the tab's day, the current spy and the current school.
                adapter.clear();
                if (tab.getTag() != null) {
                    int day = (Integer) tab.getTag();
                    List<TimeTableItem> tmp = SQLite.select()
                            .from(TimeTableItem.class)
                            .where(TimeTableItem_Table.day.eq(day))
                            .and(TimeTableItem_Table.spyId.eq(baseViewModel.getSpy().getId()))
                            .and(BaseModel.scIdOp.eq(baseViewModel.getSchool().getScId()))
                            .queryList();
                    adapter.addAll(tmp);
                    adapter.notifyDataSetChanged();
                    share.show();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The tab listener uses this adapter; the tab selection below is posted, so it runs after
        // the adapter is set.
        adapter = new CoursesAdapter(getContext(), new ArrayList<>());
        list.setAdapter(adapter);

        if (tabLayout.getTabCount() > 0) {
            int todayIndex = todayIndex();
            // The posted task runs on a later main-thread pass. It checks tabLayout and
            // mainCallbacks because the fragment may have been detached by then.
            new android.os.Handler().post(() -> {
                if (tabLayout != null && mainCallbacks != null) {
                    TabLayout.Tab tab = tabLayout.getTabAt(
                            tabLayout.getTabCount() - todayIndex - 1);
                    if (tab != null)
                        tab.select();
                }
            });
        }


        share.setOnClickListener(view1 -> {
            if (getContext() != null && !isDetached()) {
                if (tabLayout.getTabCount() != 0) {
                    // The shared text is the class title, then a fixed day label with the selected
                    // tab's text, then one course per line. Nothing is shared when there are no
                    // tabs.
                    StringBuilder builder = new StringBuilder(baseViewModel.getSpy().getStAcaClass().getTitle()
                            + "\nجدول يوم " + tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText());
                    for (TimeTableItem item : adapter.getAllData()) {
                        String msg = item.getCourse();
                        builder.append("\n").append(msg);
                    }

                    CopyAndShareUtils.share(getContext(), builder.toString());
                }
            }
        });


        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && share.getVisibility() == View.VISIBLE) {
                    share.hide();
                } else if (dy < 0 && share.getVisibility() != View.VISIBLE) {
                    share.show();
                }
            }
        });

        // The first fill shows the lowest tab day's rows for this spy before any tab selection.
        // If this spy has no rows on any day, the tabs are hidden and the empty view is shown.
        List<TimeTableItem> tt = SQLite.select().from(TimeTableItem.class)
                .where(TimeTableItem_Table.day.eq(days.size() > 0 ? days.keyAt(0) : 1))
                .and(TimeTableItem_Table.spyId.eq(baseViewModel.getSpy().getId()))
                .queryList();
        // allDays covers every positive day for this spy and decides between the empty view and
        // the list. days.keyAt(0) above is the smallest key, since SparseIntArray keeps its keys
        // sorted, and day 1 is the fallback.
        List<TimeTableItem> allDays = SQLite.select().from(TimeTableItem.class)
                .where(TimeTableItem_Table.day.greaterThan(0))
                .and(TimeTableItem_Table.spyId.eq(baseViewModel.getSpy().getId()))
                .queryList();


        if (allDays.size() == 0) {
            tabLayout.setVisibility(View.GONE);
            // The empty layout is attached and shown, and its Lottie animation is capped at frame
            // 35 before it plays.
            list.setEmptyView(R.layout.empty_list);
            LottieAnimationView empty = list.getEmptyView().findViewById(R.id.empty_icon);
            list.showEmpty();
            empty.setMaxFrame(35);
            empty.playAnimation();
        } else {
            adapter.clear();
            adapter.addAll(tt);
            adapter.notifyDataSetChanged();
        }
    }


    private void setupTabs(TabLayout tabLayout) {
        if (getContext() != null && !isDetached()) {
            // Returns one row per positive day across the table, in ascending day order; only each
            // row's day number is used here.
            List<TimeTableItem> data = SQLite.select().distinct()
                    .from(TimeTableItem.class)
                    .where(TimeTableItem_Table.day.greaterThan(0))
                    .groupBy(TimeTableItem_Table.day)
                    .orderBy(TimeTableItem_Table.day, true)
                    .queryList();

            Paint p = new Paint();
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(densityMultiplier * 14);

            float tabsWidth = 0;
            // Resources.getSystem gives the full display width in pixels, which is the budget the
            // estimated tab widths are compared against.
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

            for (int i = 0; i < data.size(); i++) {
                // Day numbers map to the loop index, so with days 1 to 5, day 1 gets 0 and day 5
                // gets 4.
                days.put(data.get(i).getDay(), i);
                // Day d is shown as dayNames[d - 1], which limits days to 1 through 7.
                String dayName = data.get(i).getDay() == 0 ? "" : dayNames[data.get(i).getDay() - 1];

                TabLayout.Tab tabTmp = tabLayout.newTab();

                AppCompatTextView tabTitle = new AppCompatTextView(getContext());
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tabTitle.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                tabTitle.setText(dayName);
                tabTitle.setLines(1);
                tabTitle.setGravity(Gravity.CENTER);
                tabTmp.setCustomView(tabTitle);

                // Each new tab goes in front, so the final order is descending by day. The tag,
                // set after adding, keeps the day number for the listener.
                tabLayout.addTab(tabTmp, 0);
                tabTmp.setTag(data.get(i).getDay());
                tabTmp.setText(dayName);
                // Rough width per tab is the text width plus 42 px. Once the total reaches
                // the screen width, tabs scroll instead of sharing the fixed width.
                tabsWidth += p.measureText(dayName) + 42;
            }


            // For example, seven names measuring 120 px each give 7 × 162 = 1134, which meets a
            // 1080 px screen and switches the tabs to scrolling; otherwise the TabLayout keeps its
            // mode.
            if (tabsWidth >= screenWidth) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
    }


    // Index of the tab for the day after today, skipping days without a timetable
    private int todayIndex() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and Saturday becomes 0 so the search
        // starts at 1. On a Tuesday (3) with days 1, 2 and 5, the search tries 4, then 5, and
        // returns 5's index, 2.
        int today = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_WEEK);
        if (today == 7) today = 0;
        int day = today + 1;
        // The loop stops at a day in the map or when it comes back round to today. For Saturday
        // (today 0) only a day in the map can stop it, so days must not be empty; the caller runs
        // this only when tabs exist.
        while (days.indexOfKey(day) < 0 && day != today) {
            if (day == 7) {
                day = 1;
            } else {
                day++;
            }
        }

        return days.get(day) % days.size();
    }

    @Override
    public void reInit() {
        // This acts only while attached to a MainCallbacks host. The title changes only when the
        // sparse menu has a TIMETABLE entry, and the subtitle is hidden either way.
        if (getContext() != null && mainCallbacks != null) {
            if (baseViewModel.getSparseMenuItems().get(MenuItem.TIMETABLE) != null)
                mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.TIMETABLE).getName());
            mainCallbacks.getAppBarManger().hideSubTitle();
        }
    }

    private String[] dayNames = {"الاحد", "الاثنين", "الثلاثاء", "الاربعاء", "الخميس", "الجمعة", "السبت"};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // check if activity that create Fragment implement callbacks
        if (context instanceof MainCallbacks) {
            mainCallbacks = (MainCallbacks) context;
        } else {
            // A host that is not a MainCallbacks fails at attach time with a RuntimeException
            // naming the context.
            throw new RuntimeException(context.toString()
                    + " must implement MainCallbacks");
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDetach() {
        super.onDetach();

        // remove callbacks to the activity
        mainCallbacks = null;
    }


    /**
     * This EasyRecyclerView array adapter holds the selected day's rows. Callers clear or append
     * to it and then call notifyDataSetChanged themselves.
     */
    private static class CoursesAdapter extends RecyclerArrayAdapter<TimeTableItem> {

        CoursesAdapter(Context context, List<TimeTableItem> data) {
            super(context, data);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Handler here is the nested view holder below, not the Android message handler.
            return new Handler(parent);
        }


        static class Handler extends BaseViewHolder<TimeTableItem> {

            AppCompatTextView textViewBold;
            AppCompatTextView textView;

            Handler(ViewGroup parent) {
                super(parent, R.layout.st_list_timetable_item);
                textView = $(R.id.st_timetable_item_course);
                textViewBold = $(R.id.st_timetable_item_number);
            }

            @Override
            public void setData(TimeTableItem data) {
                super.setData(data);

                // Row numbers come from the data position plus one, so the third course shows 3;
                // they are not read from the item.
                String d = String.valueOf(getDataPosition() + 1);
                textViewBold.setText(d);
                textView.setText(data.getCourse());
            }
        }
    }
}
