/*
 * Lists class-course entries from CCsViewModel in the base fragment's refreshable recycler view
 * and passes a tapped entry to the host through StaffCallbacks.onLectureCCClicked. load checks for
 * a usable fragment and then calls refresh, which swaps in one observer that maps LOADING, SUCCESS
 * and ERROR states onto the list, the refresh indicator and the error view. The host must
 * implement StaffCallbacks and MainCallbacks, and reInit uses the latter for the app bar title.
 */
package iq.ixnolio.smartschools.staff.lectures;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.extra.Texts;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.hw.a.HwClassesListAdapter;
import iq.ixnolio.smartschools.staff.hw.vm.CCsViewModel;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.response.CCResponse;
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;

public class LecturesCCsFragment extends Hilt_LecturesCCsFragment<TeClassCourse> implements ReInitable {

    private HwClassesListAdapter adapter;
    private StaffCallbacks callbacks;
    private CCsViewModel viewModel;
    /**
     * LiveData and observer from the latest refresh, kept so the next refresh can detach the old
     * observer.
     */
    private LiveData<StateFulResponse<CCResponse>> ccsLiveData;
    private Observer<StateFulResponse<CCResponse>> ccsObserver;

    public static LecturesCCsFragment newInstance() {
        return new LecturesCCsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before super.onViewCreated so viewModel is already set if that call leads to
        // load or refresh.
        viewModel = new ViewModelProvider(this).get(CCsViewModel.class);
        super.onViewCreated(view, savedInstanceState);
        adapter = new HwClassesListAdapter(getContext());
        getRecyclerView().setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Scrolls back to the top when items land at position 0, as after clear and
                // addAll, so the first entries are in view.
                if (positionStart == 0)
                    getRecyclerView().getLayoutManager().scrollToPosition(0);
            }
        });
        adapter.setOnItemClickListener(position -> {
            // Positions outside 0 to getCount() minus one are ignored instead of reaching getItem.
            if (position < adapter.getCount() && position >= 0) {
                TeClassCourse course = adapter.getItem(position);
                callbacks.onLectureCCClicked(course);
            }
        });
    }

    @Override
    protected void setCallbacks(Context context) {
        // The host context must implement both interfaces; otherwise attaching fails with a
        // RuntimeException naming the host class and the missing interface.
        if (context instanceof StaffCallbacks)
            callbacks = (StaffCallbacks) context;
        else
            throw new RuntimeException(context.getClass().getName() + " must implement "
                    + StaffCallbacks.class.getName());
        if (context instanceof MainCallbacks)
            mainCallbacks = (MainCallbacks) context;
        else
            throw new RuntimeException(context.getClass().getName() + " must implement "
                    + MainCallbacks.class.getName());

    }

    @Override
    protected void load() {
        if (getContext() == null)
            return;
        if (isDetached())
            return;
        // This observer only turns the refresh indicator off on each emission; the list itself is
        // filled by the observer that refresh attaches.
        viewModel.load().observe(getViewLifecycleOwner(), new Observer<StateFulResponse<CCResponse>>() {
            @Override
            public void onChanged(StateFulResponse<CCResponse> response) {
                getRecyclerView().setRefreshing(false);
            }
        });
        refresh();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Detaching the earlier observer stops an older request from still updating the list, and
        // keeps observers from piling up on each refresh or retry.
        if (ccsLiveData != null && ccsObserver != null)
            ccsLiveData.removeObserver(ccsObserver);
        ccsLiveData = viewModel.load();
        ccsObserver = new Observer<StateFulResponse<CCResponse>>() {
            @Override
            public void onChanged(StateFulResponse<CCResponse> response) {
                if (response.getState().equals(RequestState.SUCCESS)) {
                    CCResponse data = response.getData();
                    // A success with no data or null items counts as a failed response: an error
                    // toast shows, and the error view replaces the list only when it is empty, so
                    // earlier rows stay visible.
                    if (data == null || data.getItems() == null) {
                        Toasts.INSTANCE.error(getActivity(), Texts.RESPONSE_FAILED, false);
                        if (adapter.getCount() == 0)
                            getRecyclerView().showError();
                        return;
                    }
                    // clear then addAll swaps the rows whole: 3 old rows and 5 new ones leave
                    // exactly 5, while 0 new ones leave an empty list that triggers showEmpty.
                    adapter.clear();
                    adapter.addAll(data.getItems());
                    if (adapter.getCount() == 0)
                        showEmpty();
                    getRecyclerView().setRefreshing(false);
                }
                if (response.getState().equals(RequestState.LOADING)) {
                    // While loading, non-empty items already carried by the response are shown,
                    // but only into an empty list, so rows already on screen are not overwritten.
                    if (adapter.getCount() == 0 && response.getData() != null && response.getData().getItems() != null
                            && !response.getData().getItems().isEmpty())
                        adapter.submitList(response.getData().getItems());
                    getRecyclerView().setRefreshing(true);
                } else if (response.getState().equals(RequestState.ERROR)) {
                    getRecyclerView().setRefreshing(false);
                    getRecyclerView().showError();
                    errorMessage.setText(response.getMessage());
                    // Retry reruns refresh, which detaches this observer and attaches a new one to
                    // a fresh request.
                    retryTextView.setOnClickListener(v -> {
                        refresh();
                    });
                }

            }
        };
        ccsLiveData.observe(getViewLifecycleOwner(), ccsObserver);
    }

    @Override
    public void reInit() {
        // Without a context or host callbacks nothing changes; the title is set only when the
        // LECTURES_TE menu item exists, using its name.
        if (getContext() == null || getMainCallbacks() == null)
            return;
        if (baseViewModel.getSparseMenuItems().get(MenuItem.LECTURES_TE) != null) {
            mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.LECTURES_TE).getName());
            getMainCallbacks().getAppBarManger().hideSubTitle();
        }
    }
}
