/*
 * Shows a teacher's lectures for one class-course in a two-column grid and lets the teacher add,
 * open, edit, delete, publish or hide each one. The class-course comes in as a fragment argument
 * and is handed once to a LecturesViewModel. Every server action goes through that view model as
 * an observable response: SUCCESS with status code 1 updates the adapter locally, and other
 * outcomes show an error toast. Navigation to the add, edit, open and report screens is handed to
 * the host activity through StaffCallbacks. An EventBus subscription, held from onViewCreated to
 * onDestroyView, merges lectures added or edited elsewhere into the list.
 */
package iq.ixnolio.smartschools.staff.lectures;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yarolegovich.lovelydialog.LovelyCustomDialog;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.lectures.adapter.LecturesListAdapter;
import iq.ixnolio.smartschools.staff.lectures.vm.LecturesViewModel;
import iq.ixnolio.smartschools.staff.model.Lecture;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks;
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class LecturesFragment extends Hilt_LecturesFragment<Lecture> implements ReInitable {

    /**
     * Cast from the host in setCallbacks and used by the button and click handlers, so those
     * handlers rely on the fragment having been attached first.
     */
    private StaffCallbacks callbacks;

    private LecturesListAdapter adapter;

    private FloatingActionButton floatingActionButton;

    private LecturesViewModel viewModel;


    /**
     * The class-course is stored under the key "CC", and onViewCreated reads that same key, so the
     * two strings must stay equal.
     */
    public static LecturesFragment newInstance(TeClassCourse classCourse) {

        LecturesFragment fragment = new LecturesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CC", classCourse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onCreateView, so the inherited view creation sees
        // this layout id.
        layout = R.layout.te_fragment_lectures;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The view model is created and initialised only while the field is null, so a recreated
        // view keeps the same instance and class-course; this happens before the super call so
        // viewModel is already set when inherited setup runs.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LecturesViewModel.class);
            // getArguments() is non-null only for instances built through newInstance.
            TeClassCourse teClassCourse = getArguments().getParcelable("CC");
            viewModel.init(teClassCourse);
        }

        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so each view lifetime registers exactly once.
        EventBus.getDefault().register(this);

        floatingActionButton = view.findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(
                v -> callbacks.onAddLectureClicked(viewModel.getTeClassCourse(), null));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        adapter = new LecturesListAdapter(getContext());
        getRecyclerView().setAdapter(adapter);

        // When rows are inserted at position 0, as itemAddedEvent does for new lectures, the grid
        // scrolls to the top so the new lecture is visible.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {

                if (positionStart == 0)
                    getRecyclerView().getLayoutManager().scrollToPosition(0);

            }
        });

        adapter.setOnItemClickListener(position -> {

            // Ignores positions outside the current list, such as a click that arrives after the
            // data has changed.
            if (position >= adapter.getCount() || position < 0) return;
            Lecture item = adapter.getItem(position);

            callbacks.onLectureClicked(viewModel.getTeClassCourse(), item);
        });

        adapter.setOnItemLongClickListener(position -> {
            // Returning true consumes the long click, including for an out-of-range position where
            // nothing is shown.
            if (position >= adapter.getCount() || position < 0) return true;
            Lecture lecture = adapter.getItem(position);
            // The lecture's current visibility, passed as the last argument, decides whether the
            // sheet offers hide or publish.
            showBottomSheet(new LectureOptionsListeners() {
                @Override
                public void edit() {
                    callbacks.onAddLectureClicked(viewModel.getTeClassCourse(), lecture);
                }

                @Override
                public void delete() {
                    // The spinner stays on until the delete response arrives.
                    recyclerView.setRefreshing(true);
                    // Observing with the view's lifecycle owner stops the callback once the view
                    // is destroyed.
                    viewModel.delete(lecture.getId()).observe(getViewLifecycleOwner(), new Observer<StateFulResponse<Response>>() {
                        @Override
                        public void onChanged(StateFulResponse<Response> response) {
                            if (response.getState() == RequestState.SUCCESS) {

                                // Status code 1 means the server accepted the change, and the row
                                // is removed at the position captured at long-press time.
                                if (response.getData().getStatus().getStatusCode() == 1) {
                                    adapter.remove(position);
                                } else if (response.getData().getStatus().getMessage() != null) {
                                    Toasts.INSTANCE.error(getActivity(), response.getData().getStatus().getMessage(), false);
                                }
                                recyclerView.setRefreshing(false);

                            } else if (response.getState() == RequestState.ERROR) {

                                recyclerView.setRefreshing(false);
                                recyclerView.showError();
                                // After a network error, tapping retry reloads the whole list
                                // through refresh.
                                retryTextView.setOnClickListener(v -> refresh());

                            }
                        }
                    });
                }

                @Override
                public void reports() {
                    callbacks.onLectureReports(lecture);

                }

                @Override
                public void setVisibility(boolean isVisible) {
                    // Publishing first asks for an optional end date in a dialog, whereas hiding
                    // is sent at once with an end date of 0.
                    if (isVisible) {
                        // The lecture's stored end date prefills the dialog.
                        showSetVisibilityDialog(lecture.getEndDate(), new PublishLectureListener() {
                            @Override
                            public void publish(long endDate) {
                                recyclerView.setRefreshing(true);

                                viewModel.setVisibility(lecture.getId(),
                                        true, endDate).observe(
                                        getViewLifecycleOwner(),
                                        response -> {
                                            if (response.getState() == RequestState.SUCCESS) {
                                                if (response.getData().getStatus().getStatusCode() == 1) {
                                                    // The Lecture object is updated in place and only
                                                    // its row is redrawn, without reloading.
                                                    lecture.setVisible(true);
                                                    adapter.notifyItemChanged(position);
                                                } else if (response.getData().getStatus().getMessage() != null) {

                                                    Toasts.INSTANCE.error(getActivity(), response.getData().getStatus().getMessage(), false);
                                                }
                                                recyclerView.setRefreshing(false);

                                            } else if (response.getState() == RequestState.ERROR) {


                                                // On ERROR the toast uses the response's own
                                                // message, because there is no status to read.
                                                Toasts.INSTANCE.error(getActivity(), response.getMessage(), false);
                                                recyclerView.setRefreshing(false);


                                            }
                                        }
                                );

                            }
                        });

                    } else {
                        recyclerView.setRefreshing(true);

                        viewModel.setVisibility(lecture.getId(), false, 0).observe(getViewLifecycleOwner(), new Observer<StateFulResponse<Response>>() {
                            @Override
                            public void onChanged(StateFulResponse<Response> response) {
                                if (response.getState() == RequestState.SUCCESS) {

                                    if (response.getData().getStatus().getStatusCode() == 1) {
                                        lecture.setVisible(false);
                                        adapter.notifyItemChanged(position);
                                    } else if (response.getData().getStatus().getMessage() != null) {
                                        Toasts.INSTANCE.error(getActivity(), response.getData().getStatus().getMessage(), false);
                                    }
                                    recyclerView.setRefreshing(false);

                                } else if (response.getState() == RequestState.ERROR) {

                                    Toasts.INSTANCE.error(getActivity(), response.getMessage(), false);

                                    recyclerView.setRefreshing(false);

                                }
                            }
                        });
                    }
                }
            }, lecture.isVisible());
            return true;
        });


        // Whenever the view model's list LiveData emits, the adapter list is replaced.
        viewModel.getResponse().observe(getViewLifecycleOwner(), lectures -> adapter.submitList(lectures));

    }

    /**
     * Delivered on the main thread because the handler changes the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemAddedEvent(ItemAddedEvent<LecturesFragment, Lecture> event) {
        // Only events whose class matches this fragment are handled.
        if (this.getClass().equals(event.getClazz())) {

            // An item found in the list is replaced in place, and an item not found is inserted at
            // the top. For example, with 5 items and index 2: after the remove there are 4, 2 < 4,
            // so the item is added back at 2. With index 4, after the remove 4 < 4 is false, so it
            // is appended and ends up at index 4 again.
            int index = adapter.getItemPosition(event.getItem());
            if (index >= 0 && index < adapter.getCount()) {
                adapter.getAllData().remove(index);
                if (index < adapter.getCount()) {

                    adapter.getAllData().add(index, event.getItem());

                } else {

                    adapter.getAllData().add(event.getItem());
                }

                adapter.notifyItemChanged(index);
            } else {
                // Inserting at 0 triggers the observer that scrolls back to the top.
                adapter.insert(event.getItem(), 0);


            }
        }
    }

    /**
     * The host must implement both interfaces; any other activity makes attachment fail with a
     * RuntimeException.
     */
    @Override
    protected void setCallbacks(@NonNull Context context) {


        if (context instanceof StaffCallbacks) {
            this.callbacks = (StaffCallbacks) context;
        } else
            throw new RuntimeException(context.getClass().getName() + " must implement " + StaffCallbacks.class.getName());
        if (context instanceof MainCallbacks) {
            this.mainCallbacks = (MainCallbacks) context;
        } else
            throw new RuntimeException(context.getClass().getName() + " must implement " + MainCallbacks.class.getName());


    }

    @Override
    protected void load() {
        // Skips loading when the fragment has no context or is detached.
        if (getContext() != null && (!isDetached()))
            refresh();
    }

    @Override
    protected void refresh() {
        // This observer is bound to the fragment's lifecycle, not the view's.
        viewModel.load().observe(this, responseStateFulResponse -> {

            // LOADING shows any cached items and the spinner. SUCCESS stops the spinner. ERROR
            // shows cached items or clears the list, then shows a toast and the error view.
            switch (responseStateFulResponse.getState()) {


                case SUCCESS:
                    // For a status code other than 1, the server's message is shown, or a fixed
                    // fallback text when there is none. Then any items in the response replace the
                    // list; otherwise the list is cleared and the empty view is shown.
                    if (responseStateFulResponse.getData().getStatus().getStatusCode() != 1) {

                        if (responseStateFulResponse.getData().getStatus().getMessage() != null)
                            Toasts.INSTANCE.error(getActivity(), responseStateFulResponse.getData().getStatus().getMessage(), false);
                        else
                            Toasts.INSTANCE.error(getActivity(), "فشلت العملية", false);

                        if (responseStateFulResponse.getData() != null)

                            adapter.submitList(responseStateFulResponse.getData().getItems());

                        else {

                            adapter.removeAll();
                            showEmpty();
                        }

                    }

                    // Reached for every SUCCESS, whatever the status code.
                    recyclerView.setRefreshing(false);
                    break;

                case LOADING:

                    // A LOADING emission can already carry earlier data, which is shown while the
                    // request runs.
                    if (responseStateFulResponse.getData() != null)
                        adapter.submitList(responseStateFulResponse.getData().getItems());
                    recyclerView.setRefreshing(true);

                    break;
                case ERROR:

                    recyclerView.setRefreshing(false);

                    if (responseStateFulResponse.getData() != null)
                        adapter.submitList(responseStateFulResponse.getData().getItems());
                    else {
                        adapter.removeAll();
                    }

                    Toasts.INSTANCE.error(getActivity(), responseStateFulResponse.getMessage(), false);

                    recyclerView.showError();


                    break;
            }
        });


    }


    @Override
    public void reInit() {
        // Returns early when the fragment is not attached, the host is missing, or the menu has no
        // LECTURES_TE entry; that entry's name becomes the app bar title.
        if (getContext() == null || getMainCallbacks() == null || baseViewModel.getSparseMenuItems().get(MenuItem.LECTURES_TE) == null)
            return;

        mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.LECTURES_TE).getName());

        // The subtitle joins the class and course names with " - ", for example "5A - Math"; it is
        // hidden when there is no class-course.
        if (viewModel != null && viewModel.getTeClassCourse() != null)
            getMainCallbacks().getAppBarManger().setSubTitleText(
                    viewModel.getTeClassCourse().getClassName() + " - " + viewModel.getTeClassCourse().getCourseName()
            );
        else
            getMainCallbacks().getAppBarManger().hideSubTitle();


    }

    /**
     * Each option runs its callback and closes the sheet; isVisible leaves only one of the two
     * visibility entries on screen.
     */
    private void showBottomSheet(LectureOptionsListeners optionsListeners, boolean isVisible) {


        // Building a dialog needs an attached activity, so nothing is shown otherwise.
        if (!isAdded() || getActivity() == null)
            return;

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());

        dialog.setContentView(R.layout.te_lecture_bottom_sheet);

        dialog.findViewById(R.id.delete).setOnClickListener(v -> {
            optionsListeners.delete();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.edit).setOnClickListener(v -> {
            optionsListeners.edit();
            dialog.dismiss();
        });

        dialog.findViewById(R.id.reports).setOnClickListener(v -> {
            optionsListeners.reports();
            dialog.dismiss();
        });
        View setVisible = dialog.findViewById(R.id.setVisible);
        View hide = dialog.findViewById(R.id.hide);


        if (isVisible) {
            setVisible.setVisibility(View.GONE);
            hide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The sheet closes before the callback, because publishing opens a second
                    // dialog.
                    dialog.dismiss();
                    optionsListeners.setVisibility(false);
                }
            });

        } else {
            hide.setVisibility(View.GONE);
            setVisible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    optionsListeners.setVisibility(true);
                }
            });

        }

        dialog.show();

    }


    /**
     * An endDate above 0 counts as an existing end date. On submit, publish gets the chosen time
     * in milliseconds, or 0 when the box is unchecked or no date was picked.
     */
    private void showSetVisibilityDialog(long endDate, PublishLectureListener listener) {

        LovelyCustomDialog lovelyDialog = new LovelyCustomDialog(getContext(), R.style.Dialog_large);
        View setEndDate = LayoutInflater.from(getContext()).inflate(R.layout.te_lecture_publish, null);
        AppCompatCheckBox set = setEndDate.findViewById(R.id.setEndDate);
        AppCompatTextView setLabel = setEndDate.findViewById(R.id.setEndDateLabel);
        AppCompatTextView date = setEndDate.findViewById(R.id.dateString);

        Button submit = setEndDate.findViewById(R.id.submit);


        // Tapping the label toggles the checkbox as if the box itself were tapped.
        setLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set.performClick();
            }
        });

        // The date field's background shows whether it is enabled.
        set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    date.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.te_edittext_enable));

                } else {

                    date.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.te_edittext_disable));

                }
            }
        });

        date.setOnClickListener(v -> {

                    // The date can only be picked after the checkbox is ticked; otherwise an info
                    // toast explains this.
                    if (!set.isChecked()) {
                        Toasts.INSTANCE.info(requireActivity(), "يرجى الضغط على مربع ايقاف تفاعل الطلاب اولا", false);
                        return;
                    }

                    final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                            (view, year, monthOfYear, dayOfMonth) -> {

                                // The calendar starts at the current moment, then its year, month
                                // and day are replaced with the picked date.
                                final Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DATE, dayOfMonth);

                                // The time picker is built before the calendar is reset to
                                // midnight, so it opens at the current hour and minute.
                                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), (view1, hourOfDay, minute) -> {

                                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);

                                    calendar.set(Calendar.MINUTE, minute);

                                    // This reuses the same calendar, whose seconds were zeroed
                                    // below, so a picked 14:30 gives that day at 14:30:00.
                                    long endDateLong = calendar.getTimeInMillis();

                                    date.setTag(endDateLong);
                                    date.setText(DateUtils.formatDateTime24(endDateLong));

                                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

                                // Until a time is picked, the end date defaults to the start of the chosen day
                                calendar.set(Calendar.HOUR_OF_DAY, 0);

                                calendar.set(Calendar.MINUTE, 0);

                                calendar.set(Calendar.SECOND, 0);

                                // MILLISECOND is never reset, so the stored value can keep the
                                // current sub-second part.
                                long endDateLong = calendar.getTimeInMillis();

                                date.setTag(endDateLong);
                                date.setText(DateUtils.formatDateTime24(endDateLong));

                                timePickerDialog.show();
                            }
                    );
                    // Dates before today cannot be picked.
                    datePickerDialog.setMinDate(Calendar.getInstance());
                    datePickerDialog.show(getChildFragmentManager(), "DatePickerDialog");

                }
        );

        // A stored end date ticks the box and restores the shown text and the tag from it.
        if (endDate > 0) {
            set.setChecked(true);
            date.setText(DateUtils.formatDateTime24(endDate));
            date.setTag(endDate);
        } else {

            set.setChecked(false);
            // setChecked(false) does not call the listener when the box is already unchecked, so
            // the disabled background is set here directly.
            date.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.te_edittext_disable));
        }

        // The tag holds a Long set by the pickers or by the prefill above.
        submit.setOnClickListener(v -> {


            lovelyDialog.dismiss();

            // Unticking the box after picking a date keeps the tag but still publishes 0.
            if (set.isChecked() && date.getTag() != null) {
                listener.publish((Long) date.getTag());
            } else {
                listener.publish(0);
            }

        });
        lovelyDialog.setCancelable(true);
        lovelyDialog.setView(setEndDate);
        lovelyDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here keeps registration paired with onViewCreated, because EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Actions from the bottom sheet, implemented per lecture in the long-click handler.
     */
    private interface LectureOptionsListeners {
        void edit();

        void delete();

        void reports();

        void setVisibility(boolean isVisible);
    }

    /**
     * Receives the chosen end date in milliseconds, or 0 for none.
     */
    private interface PublishLectureListener {
        void publish(long endDate);
    }
}
