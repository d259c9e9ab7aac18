package iq.ixnolio.smartschools.staff.hw;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Dialogs;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.hw.a.HwListAdapter;
import iq.ixnolio.smartschools.staff.hw.vm.HomeworksViewModel;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks;
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.response.ListResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment that is showing the homeworks
 * for given teacher class course
 *
 */
public class HomeworksFragment extends Hilt_HomeworksFragment<TeHomework> implements ReInitable {
    private HomeworksViewModel viewModel;

    private FloatingActionButton floatingActionButton;

    // the new homework adapter instance
    private HwListAdapter adapter;

    // callback to implement
    private StaffCallbacks callbacks;

    // the live data observed by the latest refresh
    private LiveData<StateFulResponse<ListResponse<TeHomework>>> loadLiveData;

    /**
     * The class course travels in the arguments under "HomeworkCC"; onViewCreated reads it back
     * with the same key.
     */
    public static HomeworksFragment newInstance(TeClassCourse teClassCourse){
        HomeworksFragment homeworksFragment = new HomeworksFragment();
        Bundle args = new Bundle();
        args.putParcelable("HomeworkCC", teClassCourse );
        homeworksFragment.setArguments(args);
        return homeworksFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateView runs so the base class inflates this layout, which must contain
        // the fab.
        layout = R.layout.te_fragment_homeworks;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // R.id.fab must exist in the inflated layout, or the next line fails on null.
        floatingActionButton = v.findViewById(R.id.fab);

        floatingActionButton.setOnClickListener(v1 -> {
            // The new homework is tied to the class course this list was opened for.
            callbacks.addHomeworkClicked(viewModel.getTeClassCourse());
        });

        return v;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Initialised once per fragment instance; when the view is recreated, the existing view
        // model and its class course are kept.
        if(viewModel == null) {
            viewModel = new ViewModelProvider(this).get(HomeworksViewModel.class);
            // getting the extra arguments for ClassCourse

            TeClassCourse teClassCourse = getArguments().getParcelable("HomeworkCC");

            viewModel.init(teClassCourse);
        }

        // viewModel must already be set here, since afterViewCreated and load() use it.
        super.onViewCreated(view, savedInstanceState);

        // we register the EventBus to listen for global events
        // for example adding item new event
        EventBus.getDefault().register(this);

    }

    @Override
    protected void afterViewCreated(View view) {
        adapter = new HwListAdapter(getContext());
        getRecyclerView().setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Items inserted at 0 (for example a new homework from the event below) would sit
                // above the viewport, so scroll up to show them.
                if(positionStart == 0){
                    getRecyclerView().getLayoutManager().scrollToPosition(0);
                }
            }
        });

        // setting up on click item listener to main adapter
        adapter.setOnItemClickListener(position -> {
            // Only positions 0 to count-1 are accepted; stale clicks on removed rows are ignored.
            if(position < adapter.getCount() && position >= 0){
                TeHomework item = adapter.getItem(position);
                callbacks.onHomeworkClicked(item);
            }

        });

        // setting up on long click to show the bottom sheet
        adapter.setOnItemLongClickListener(position -> {
            // Same bounds check as the click listener; the item and position are captured for the
            // delete callback.
            if(position < adapter.getCount() && position >= 0){
                TeHomework item = adapter.getItem(position);
                showBottomSheet(() -> {
                    // Show the spinner while the delete request runs.
                    recyclerView.setRefreshing(true);
                    viewModel.delete(item.getId())
                            .observe(getViewLifecycleOwner(), response -> {

                                // is success response
                                if(response.getState() == RequestState.SUCCESS){

                                    // checking if status message 1
                                    if(response.getData().getStatus().getStatusCode() ==  1){
                                        // Only status code 1 removes the row; the position is the
                                        // one captured at long-click time.
                                        int currentPosition = adapter.getItemPosition(item);
                                        if(currentPosition >= 0) adapter.remove(currentPosition);
                                    }else if(response.getData().getStatus().getMessage() != null){
                                        // Any other status keeps the row and shows the server
                                        // message when there is one.
                                        Toasts.INSTANCE.error(getActivity(),  response.getData().getStatus().getMessage(), false);
                                    }


                                    recyclerView.setRefreshing(false);
                                }
                                // error
                                else if(response.getState() == RequestState.ERROR){
                                    // A failed delete switches to the error view; retry reloads
                                    // the whole list.
                                    recyclerView.setRefreshing(false);
                                    recyclerView.showError();
                                    errorMessage.setText(response.getMessage());
                                    retryTextView.setOnClickListener(R -> refresh());
                                }
                            });

                }, () -> {
                    callbacks.onHomeworkDuplicate(item, viewModel.getTeClassCourse());
                });
            }

            return true;
        });

        // observe changes in viewModel response
        viewModel.getResponse().observe(getViewLifecycleOwner(), list -> {
            // An empty list shows the empty state and leaves the adapter contents as they are.
            if(list.isEmpty()){
                showEmpty();
            }else adapter.submitList(list);
        });

        super.afterViewCreated(view);
    }

    /**
     * @param context the from context to implement its callbacks
     */
    @Override
    protected void setCallbacks(Context context) {
        if(context instanceof StaffCallbacks){
            callbacks = (StaffCallbacks) context;
        }else
            throw new RuntimeException(context.getClass().getName() + " must implement "+ StaffCallbacks.class.getName());

        // to cast the activity context as MainCallbacks to handle main views (such as toolbar & appbar)
        if(context instanceof MainCallbacks)
            mainCallbacks = (MainCallbacks) context;
        else
            throw new RuntimeException(context.getClass().getName() + " must implement "+ MainCallbacks.class.getName());

    }


    /**
     * inserts or replaces the homework carried by the event in the recyclerView
     *
     * @param itemAddedEvent the event wrapping the added item and the fragment class
     * it belongs to
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemAddedEvent(ItemAddedEvent<HomeworksFragment, TeHomework> itemAddedEvent) {
        // only handle events aimed at this fragment class
        if (getClass().equals(itemAddedEvent.getClazz())) {
                // checking if item already exists (editing)
                int position = adapter.getItemPosition(itemAddedEvent.getItem());
                // Found means an edit: replace in place and notify a single change. After the
                // removal the count drops by one, so with 5 items and the edited one at 4 the
                // count becomes 4, and it is appended to return to index 4. Otherwise the item is
                // new and is inserted at the top.
                if(position >= 0 && position < adapter.getCount()){ // contains item

                    // we first remove the old item from the list
                    adapter.getAllData().remove(position);

                    // then we replace it
                    if(position < adapter.getCount()) adapter.getAllData().add(position, itemAddedEvent.getItem());
                    else adapter.getAllData().add(itemAddedEvent.getItem());

                    // notifying the position item is updated
                    adapter.notifyItemChanged(position);

                }else {
                    // insert the new homework at 0 to see it at top of the recyclerView
                    adapter.insert(itemAddedEvent.getItem(), 0);
                }

        }
    }


    /**
     * loads the content by refreshing when the fragment is still attached
     */
    @Override
    protected void load() {
        // Loads only while a context exists and the fragment is attached.
        if(getContext() == null || isDetached()) return;

        refresh(); // refreshing
    }


    /**
     * refresh will trigger the retrieving method from the view model to load the data from server
     * and shows the result, the loading state or the error to the user
     */
    @Override
    protected void refresh() {

        // Observed with the view lifecycle; the observer of the previous refresh is removed first,
        // so only one observer is active at a time.
        if(loadLiveData != null) loadLiveData.removeObservers(getViewLifecycleOwner());
        loadLiveData = viewModel.load();
        loadLiveData.observe(getViewLifecycleOwner(), new Observer<StateFulResponse<ListResponse<TeHomework>>>() {
            @Override
            public void onChanged(StateFulResponse<ListResponse<TeHomework>> listResponse) {
                switch (listResponse.getState()){
                    case SUCCESS:{
                        // A SUCCESS whose status code isn't 1 is treated as a failure: show the
                        // server message or a fixed fallback text, then display whatever items the
                        // response still carries.
                        if(listResponse.getData().getStatus().getStatusCode() != 1){
                            if(listResponse.getData().getStatus().getMessage() != null){
                                Toasts.INSTANCE.error(getActivity(), listResponse.getData().getStatus().getMessage(), false);
                            }
                            else
                                Toasts.INSTANCE.error(getActivity(), "فشلت العملية" , false);

                            if(listResponse.getData() != null) adapter.submitList(listResponse.getData().getItems()); // submitting the old data
                            else adapter.removeAll();
                        }
                        // The spinner stops for every SUCCESS, whatever the status code.
                        recyclerView.setRefreshing(false);
                        break;
                    }
                    case LOADING:{
                        // LOADING may carry cached items, which are shown while the request is
                        // still running.
                        if(listResponse.getData() != null) adapter.submitList(listResponse.getData().getItems());
                        recyclerView.setRefreshing(true);
                        break;
                    }
                    case ERROR:{
                        recyclerView.setRefreshing(false);
                        // Keep cached items if any exist; otherwise empty the list before showing
                        // the error toast.
                        if(listResponse.getData() != null) adapter.submitList(listResponse.getData().getItems()); // submitting the old data
                        else adapter.removeAll();

                        Toasts.INSTANCE.error(getActivity(), listResponse.getMessage(), false);
                        break;
                    }
                    default:
                        break;
                }
            }
        });

    }


    /**
     * this method will be called to reinit main data to fragment
     * if we will back to this fragment by back button from other fragment
     */
    @Override
    public void reInit() {
        // first we check for context and callbacks if exists and we have menu items
        if(getContext() == null || getMainCallbacks() == null || baseViewModel.getSparseMenuItems().get(31L) == null) return;

        // we set the appBars title and sub title texts
        mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(31L).getName() ); // updating the fragment title

        // The subtitle reads "class - course" when a class course is known, e.g. "3A - Math".
        if(viewModel != null && viewModel.getTeClassCourse() != null){
            getMainCallbacks().getAppBarManger().setSubTitleText(viewModel.getTeClassCourse().getClassName() + " - " + viewModel.getTeClassCourse().getCourseName());

        }else getMainCallbacks().getAppBarManger().hideSubTitle();

    }


    // to show the bottom sheet with the item actions
    private void showBottomSheet(Runnable onDeleteClicked, Runnable onDuplicateClicked){
        // The BottomSheetDialog needs a live activity, so nothing is shown while detached.
        if (isAdded() && getActivity() != null) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());

            bottomSheetDialog.setContentView(R.layout.te_quiz_bottom_sheet);

            // delete asks for confirmation first
            bottomSheetDialog.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss the sheet first so it doesn't stay open behind the confirmation
                    // dialog.
                    bottomSheetDialog.dismiss();

                    iq.ixnolio.smartschools.utils.Dialogs.confirm(requireActivity(), "تأكيد", "هل أنت متاكد من حذف هذا الواجب؟", new Dialogs.ConfirmDialogListener() {
                        @Override
                        public void onYes() {
                            // Deletion runs only after the user confirms; choosing No does
                            // nothing.
                            onDeleteClicked.run();
                        }

                        @Override
                        public void onNo() {

                        }
                    }).show();
                }
            });

            bottomSheetDialog.findViewById(R.id.duplicate).setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                onDuplicateClicked.run();
            });

            bottomSheetDialog.show();
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated so that events stop once the view is
        // gone; registering again without this unregister would make EventBus throw.
        EventBus.getDefault().unregister(this);

    }
}
