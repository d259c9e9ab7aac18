/*
 * Shows one type of attendance record, read from the local DBFlow database with no network
 * request. onCreate reads the type argument; load queries the records of the current student, type
 * and school and fills a fresh adapter; reInit, on each resume, titles the app bar from the
 * matching menu item.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.Attendance;
import iq.ixnolio.smartschools.student.model.Attendance_Table;
import iq.ixnolio.smartschools.student.utils.adapters.AttendanceListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the student's attendance records of one type (1 absences, 2 vacations), newest first.
 */
@AndroidEntryPoint
public class AttendanceFragment extends Hilt_AttendanceFragment<Attendance> implements ReInitable {

    private static final String PARAM_TYPE = "type";
    /**
     * Kept as a long from the argument and cast to int for the query.
     */
    private long type;

    public static AttendanceFragment newInstance(long type) {
        AttendanceFragment fragment = new AttendanceFragment();
        Bundle args = new Bundle();
        args.putLong(PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) type = getArguments().getLong(PARAM_TYPE);
    }

    @Override
    protected void load() {
        super.load();
        // Runs synchronously on the calling thread, matching spy id, type and school and ordering
        // by date, newest first.
        List<Attendance> list = SQLite.select().from(Attendance.class)
                .where(Attendance_Table.spyId.eq(baseViewModel.getSpy().getId()))
                .and(Attendance_Table.type.eq((int) type))
                .and(BaseModel.scIdOp.eq(baseViewModel.getSchool().getScId()))
                .orderBy(Attendance_Table.date, false)
                .queryList();
        // A new adapter is made on every load, so a reload replaces the rows rather than adding to
        // them.
        AttendanceListAdapter attendanceAdapter = new AttendanceListAdapter(getContext(), new ArrayList<>());
        setAdapter(attendanceAdapter);
        // An empty result shows the empty view and leaves the adapter empty.
        if (list.isEmpty()) {
            showEmpty();
        } else {
            attendanceAdapter.submitList(list);
        }
        // Loading ends whether or not any records were found.
        setLoading(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        reInit();
    }

    @Override
    public void reInit() {
        // The title is the menu item that opened this list: 3 for absences, 4 for vacations.
        long menuId = type == 1 ? MenuItem.ABSENCES : MenuItem.VACATIONS;
        // Any type other than 1 takes the vacations title; no title is set while detached or
        // without callbacks.
        if (getContext() != null && getMainCallbacks() != null) {
            if (baseViewModel.getSparseMenuItems().get(menuId) != null)
                mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(menuId).getName());
            getMainCallbacks().getAppBarManger().hideSubTitle();
        }
    }
}
