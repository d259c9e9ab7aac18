/*
 * Shows one student's attendance and leave entries to a staff user and lets them add, edit or
 * delete entries through the view model. onCreate reads the session and the spyid and
 * permissionType extras, then initialises StudentAbViewModel with them. setValues then fills
 * attendanceItems from two local tables, with locally stored entries first and synced ones after.
 * The adapter renders that list: taps and long presses open a bottom sheet for edit or delete, and
 * the floating button opens AddAttendanceDialog. Each server call returns LiveData whose LOADING,
 * SUCCESS and ERROR states drive the progress bar, the adapter update or an error toast.
 */
package iq.ixnolio.smartschools.staff.absence;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;
import com.jude.easyrecyclerview.common.RecyclerAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Dialogs;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.TextView;
import iq.ixnolio.smartschools.di.Injectable;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel;
import iq.ixnolio.smartschools.staff.model.AttendanceItem;
import iq.ixnolio.smartschools.staff.model.AttendanceItem_Table;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem;
import iq.ixnolio.smartschools.staff.model.OfflineAttendanceItem_Table;
import iq.ixnolio.smartschools.staff.utils.Utils;
import iq.ixnolio.smartschools.student.response.SingleResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * viewModelsFactory is written by StudentAttendancesActivity_MembersInjector and must be set
 * before onCreate passes it to ViewModelProvider.
 */
public class StudentAttendancesActivity extends AppCompatActivity implements Injectable {

    //attributes
    List<AttendanceItem> attendanceItems = new ArrayList<>();
    /**
     * Rows read from the synced and the locally stored tables in setValues; only attendanceItems
     * is handed to the adapter.
     */
    List<AttendanceItem> onlineAttendanceItems = new ArrayList<>();
    List<OfflineAttendanceItem> offlineAttendanceItems = new ArrayList<>();
    private RecyclerView absencesList;
    private Adapter adapter;

    @Inject
    StaffViewModelsFactory viewModelsFactory;

    private StudentAbViewModel viewModel;
    private View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Session session = Utils.getSessionFromIntent(StudentAttendancesActivity.this);
        // The theme has to be set before setContentView inflates the layout for it to take effect;
        // an appState above 1 selects the disabled theme.
        if (session.getAppState() > 1) setTheme(R.style.AppThemeDisabled);

        setContentView(R.layout.te_absence_details);

        // The injected factory builds the view model, and ViewModelProvider keeps the same
        // instance for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, viewModelsFactory).get(StudentAbViewModel.class);

        // preparing views
        progressBar = (View) findViewById(R.id.progressBar);

        TextView toolbarTText = (TextView) findViewById(R.id.toolbartitle);
        toolbarTText.setText("تفاصيل الغياب");

        absencesList = (RecyclerView) findViewById(R.id.list);
        absencesList.setLayoutManager(new LinearLayoutManager(this));

        // Both extras default to 0 when missing, and 0 fails every permission check below, so the
        // add button is hidden and no row opens the bottom sheet.
        long spyid = getIntent().getLongExtra("spyid", 0);
        int permissionType = getIntent().getIntExtra("permissionType", 0);
        // init must run before setValues, which reads the spyid and session back from the view
        // model.
        viewModel.init(session, spyid, permissionType);

        setValues();

        if (attendanceItems != null) {
            adapter = new Adapter(this, attendanceItems);
            absencesList.setAdapter(adapter);
        }

        // set on item action
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if ((permissionType > 2 && attendanceItems.get(position).type == 1) || permissionType > 3) {
                    showBottomSheet(attendanceItems.get(position), position);
                }
            }
        });

        // A long press applies the same permission rule as a tap.
        adapter.setOnItemLongClickListener(new RecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                if ((permissionType > 2 && attendanceItems.get(position).type == 1) || permissionType > 3) {
                    showBottomSheet(attendanceItems.get(position), position);
                }
                // Returning true reports the long press as consumed, so no click follows it.
                return true;
            }
        });


        FloatingActionButton addButton = (FloatingActionButton) findViewById(R.id.floatingActionButton);
        // Values 0 and 1 hide the button, though its click listener is still attached below.
        if (permissionType < 2) {
            addButton.hide();
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog receives the spyid as text and the permission type, and its listener
                // fires with the chosen type, timestamp and details.
                new AddAttendanceDialog(StudentAttendancesActivity.this, "" + viewModel.getSpyId(), viewModel.getPermissionType())
                        .showWithListener(new AddAttendanceDialog.AddAttendanceListener() {
                            @Override
                            public void add(int type, long timeStamp, String details) {
                                // An id of 0 asks the view model to create a new entry, while the
                                // edit path passes the existing id. Each call returns a fresh
                                // LiveData observed with this activity as owner, so the observer
                                // ends when the activity is destroyed.
                                viewModel.add(0, type, details, timeStamp).observe(StudentAttendancesActivity.this, new Observer<StateFulResponse<SingleResponse<AttendanceItem>>>() {
                                    @Override
                                    public void onChanged(StateFulResponse<SingleResponse<AttendanceItem>> response) {
                                        switch (response.getState()) {
                                            case SUCCESS:
                                                progressBar.setVisibility(View.GONE);
                                                // A SUCCESS state still carries the server's own
                                                // status: only statusCode 1 counts as accepted, and
                                                // any other code shows the server's message.
                                                if (response.getData().getStatus().getStatusCode() == 1) {
                                                    // The created item is appended at the end of the
                                                    // adapter rather than placed by date.
                                                    adapter.add(response.getData().getItem());
                                                } else {
                                                    Toasts.INSTANCE.error(StudentAttendancesActivity.this, response.getData().getStatus().getMessage(), false);
                                                }
                                                break;
                                            case LOADING:
                                                progressBar.setVisibility(View.VISIBLE);
                                                break;
                                            case ERROR:
                                                progressBar.setVisibility(View.GONE);
                                                Toasts.INSTANCE.error(StudentAttendancesActivity.this, response.getMessage(), false);
                                                break;
                                        }
                                    }
                                });

                            }
                        });

            }
        });

    }

    /**
     * Builds a sheet with delete and edit actions for one entry. position is the row index at the
     * moment the sheet opened, and both actions use it to update the adapter.
     */
    private void showBottomSheet(AttendanceItem absence, int position) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final View bottomSheetView = getLayoutInflater().inflate(R.layout.te_absence_bottom_sheet, null);

        bottomSheetView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is cancelled first so the confirm dialog opens on its own.
                bottomSheetDialog.cancel();
                iq.ixnolio.smartschools.utils.Dialogs.confirm(StudentAttendancesActivity.this, "تأكيد", "حذف الغياب/الاجازة ؟", new Dialogs.ConfirmDialogListener() {
                    @Override
                    public void onYes() {
                        // The server deletes by the entry's id, and the row is removed locally
                        // only after statusCode 1 comes back.
                        viewModel.delete(absence.id).observe(StudentAttendancesActivity.this, new Observer<StateFulResponse<Response>>() {
                            @Override
                            public void onChanged(StateFulResponse<Response> response) {
                                switch (response.getState()) {
                                    case SUCCESS:
                                        progressBar.setVisibility(View.GONE);
                                        if (response.getData().getStatus().getStatusCode() == 1) {
                                            adapter.remove(position);
                                        } else {
                                            Toasts.INSTANCE.error(StudentAttendancesActivity.this, response.getData().getStatus().getMessage(), false);
                                        }
                                        break;
                                    case LOADING:
                                        progressBar.setVisibility(View.VISIBLE);
                                        break;
                                    case ERROR:
                                        progressBar.setVisibility(View.GONE);
                                        Toasts.INSTANCE.error(StudentAttendancesActivity.this, response.getMessage(), false);
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onNo() {

                    }
                }).show();

            }
        });

        bottomSheetView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
                // This constructor takes the existing id, details, reldate and type so the dialog
                // opens filled with the current values.
                new AddAttendanceDialog(absence.id, StudentAttendancesActivity.this, "" + viewModel.getSpyId(), viewModel.getPermissionType(), absence.details, absence.reldate, absence.type)
                        .showWithListener(new AddAttendanceDialog.AddAttendanceListener() {
                            @Override
                            public void add(int type, long timeStamp, String details) {
                                viewModel.add(absence.id, type, details, timeStamp).observe(StudentAttendancesActivity.this, new Observer<StateFulResponse<SingleResponse<AttendanceItem>>>() {
                                    @Override
                                    public void onChanged(StateFulResponse<SingleResponse<AttendanceItem>> response) {
                                        switch (response.getState()) {
                                            case SUCCESS:
                                                progressBar.setVisibility(View.GONE);
                                                if (response.getData().getStatus().getStatusCode() == 1) {
                                                    // Replaces the row in place at the same position and
                                                    // redraws only that row, instead of moving the
                                                    // edited entry to the end.
                                                    adapter.getAllData().remove(position);
                                                    adapter.getAllData().add(position, response.getData().getItem());
                                                    adapter.notifyItemChanged(position);
                                                } else {
                                                    Toasts.INSTANCE.error(StudentAttendancesActivity.this, response.getData().getStatus().getMessage(), false);
                                                }
                                                break;
                                            case LOADING:
                                                progressBar.setVisibility(View.VISIBLE);
                                                break;
                                            case ERROR:
                                                progressBar.setVisibility(View.GONE);
                                                Toasts.INSTANCE.error(StudentAttendancesActivity.this, response.getMessage(), false);
                                                break;
                                        }
                                    }
                                });
                            }
                        });
            }
        });

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Rebuilds attendanceItems from the local database without any network call. Locally stored
     * rows come first, converted into AttendanceItem, followed by synced rows. Each group is
     * filtered by spyid, the session's tpy id and the school id and ordered by reldate descending,
     * so the list is newest-first only within each group.
     */
    public void setValues() {

        // The list is cleared rather than replaced because onCreate hands this same list object to
        // the adapter.
        attendanceItems.clear();
        offlineAttendanceItems = SQLite.select().from(OfflineAttendanceItem.class)
                .where(OfflineAttendanceItem_Table.spyid.eq(viewModel.getSpyId()))
                .and(OfflineAttendanceItem_Table.tpyid.eq(viewModel.getSession().getTpy().getId())).and(BaseModel.scIdOp.eq(viewModel.getSession().getSchool().getScId()))
                .orderBy(AttendanceItem_Table.reldate, false)
                .queryList();
        for (OfflineAttendanceItem offAbItem : offlineAttendanceItems) {
            AttendanceItem attendanceItem = new AttendanceItem(offAbItem);
            attendanceItems.add(attendanceItem);
        }

        onlineAttendanceItems = SQLite.select().from(AttendanceItem.class)
                .where(AttendanceItem_Table.spyid.eq(viewModel.getSpyId()))
                .and(AttendanceItem_Table.tpyId.eq(viewModel.getSession().getTpy().getId())).and(BaseModel.scIdOp.eq(viewModel.getSession().getSchool().getScId()))
                .orderBy(AttendanceItem_Table.reldate, false)
                .queryList();
        attendanceItems.addAll(onlineAttendanceItems);

        // Hides the loader; the local queries above run synchronously, so the data is already in
        // place here.
        progressBar.setVisibility(View.GONE);

    }

    //adapter class
    class Adapter extends RecyclerArrayAdapter<AttendanceItem> {

        /**
         * Index 0 is blank because Calendar.DAY_OF_WEEK runs from 1 (Calendar.SUNDAY) to 7
         * (Calendar.SATURDAY), which lets the value index this array directly.
         */
        final String[] daysName = new String[]{"", "الأحد", "الأثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"};

        public Adapter(Context context, List<AttendanceItem> examsList) {
            super(context, examsList);
        }

        @Override
        public BaseViewHolder<AttendanceItem> OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout; viewType is not consulted.
            return new ViewHolder(parent, R.layout.te_absence_details_list_item);
        }

        //viewholder class
        class ViewHolder extends BaseViewHolder<AttendanceItem> {

            private final TextView details;
            private final TextView date;
            private final TextView day;
            private final TextView user;
            private final ImageView state;
            private final ImageView waiting;

            public ViewHolder(ViewGroup parent, int res) {
                super(parent, res);

                details = (TextView) itemView.findViewById(R.id.attendance_details);
                date = (TextView) itemView.findViewById(R.id.attendance_date);
                day = (TextView) itemView.findViewById(R.id.attendance_day);
                user = (TextView) itemView.findViewById(R.id.attendance_user);
                state = (ImageView) itemView.findViewById(R.id.attendance_state);
                waiting = (ImageView) itemView.findViewById(R.id.waiting);

            }

            @Override
            public void setData(AttendanceItem item) {
                super.setData(item);
                details.setText(item.details);
                // Marks the view as selected, which a TextView needs before marquee ellipsizing
                // will scroll long details.
                details.setSelected(true);

                Calendar cc = Calendar.getInstance();
                // reldate holds seconds. The cast binds before the multiply, so the millisecond
                // product is computed in long; for example, 3,000,000 × 1000 would exceed the int
                // maximum of 2,147,483,647. Calendar uses the device's default time zone.
                cc.setTimeInMillis((long) item.reldate * 1000);

                // Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so month
                // index 2 and day 5 show as 3 and 5.
                date.setText(cc.get(Calendar.YEAR) + "/" + (cc.get(Calendar.MONTH) + 1) + "/" + cc.get(Calendar.DAY_OF_MONTH));
                day.setText(daysName[cc.get(Calendar.DAY_OF_WEEK)]);

                // Entries with isadmin 1 show a fixed label instead of the staff name.
                if (item.isadmin == 1) user.setText("الإدارة");
                else user.setText(item.stuffname);

                // Type 1 gets one icon and every other type gets the second.
                if (item.type == 1) state.setImageResource(R.drawable.te_attendance1);
                else state.setImageResource(R.drawable.te_attendance2);

                // waiting toggles a marker on the row; the upload job saves its synced copies with
                // waiting set to false.
                if (item.waiting) waiting.setVisibility(View.VISIBLE);
                else waiting.setVisibility(View.GONE);

            }
        }

    }

}
