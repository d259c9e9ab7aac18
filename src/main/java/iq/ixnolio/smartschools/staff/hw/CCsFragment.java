package iq.ixnolio.smartschools.staff.hw;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.extra.Texts;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.staff.hw.a.HwClassesListAdapter;
import iq.ixnolio.smartschools.staff.hw.vm.CCsViewModel;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.response.CCResponse;
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;

/**
 * fragment for classes and courses
 *
 */
public class CCsFragment extends Hilt_CCsFragment<TeClassCourse> implements ReInitable {
    private CCsViewModel viewModel;


    private HwClassesListAdapter adapter;

    private StaffCallbacks callbacks;

    // Factory method
    public static CCsFragment newInstance(){
        return new CCsFragment();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
            // Assigned before super.onViewCreated so it is already set if the base class triggers
            // load() or refresh() from there.
            viewModel = new ViewModelProvider(this).get(CCsViewModel.class);

        super.onViewCreated(view, savedInstanceState);

        adapter = new HwClassesListAdapter(getContext());
        getRecyclerView().setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Inserts at the start would land above the visible area, so jump back to the top
                // to show them.
                if(positionStart == 0){
                    getRecyclerView().getLayoutManager().scrollToPosition(0);
                }
            }
        });

        adapter.setOnItemClickListener(position -> {
            // Only positions 0 to count-1 are accepted; a click reported for a row that no longer
            // exists is ignored.
            if(position < adapter.getCount() && position >= 0){
                TeClassCourse item = adapter.getItem(position);
                callbacks.onHomeworkCCClicked(item);
            }

        });

    }

    /**
     * @param context activity context where is the user interaction
     */
    @Override
    protected void setCallbacks(Context context) {
        // The host must implement both StaffCallbacks and MainCallbacks; otherwise this throws.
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


    /*
     * loads the data from server
     */
    @Override
    protected void load() {
        // No-op without a context or once detached, because the observers below need the view
        // lifecycle.
        if(getContext() == null || isDetached()) return;


        // we observe the response from view model when data is loaded
        viewModel.load().observe(getViewLifecycleOwner(), listResponse -> {
            // Only stops the spinner; the list itself is filled by the observer that refresh()
            // registers.
            getRecyclerView().setRefreshing(false);

        });


        // refresh the list
        refresh();
    }

    /**
     * will be called to refresh the data (Swipe down or button clicked in error view)
     */
    @Override
    protected void refresh() {
        super.refresh();

//              get the data from server and wait until response to show in recyclerView
        viewModel.load().observe(getViewLifecycleOwner(), response -> {
            // A SUCCESS with null data or null items counts as a failure: toast, and show the
            // error view only when nothing is displayed yet.
            if(response.getState().equals(RequestState.SUCCESS)){ //success response (good response)
                CCResponse listResponse = response.getData();
                // check if response is on right place and we have items
                if (listResponse == null || listResponse.getItems() == null) {
                    Toasts.INSTANCE.error(getActivity(), Texts.RESPONSE_FAILED, false);
                    if (adapter.getCount() == 0)
                        getRecyclerView().showError();
                    getRecyclerView().setRefreshing(false);
                } else {
                    // Clear before adding so that repeated refreshes replace the rows instead of
                    // duplicating them.
                    adapter.clear();

                    adapter.addAll(listResponse.getItems());

                    // A successful but empty list shows the empty state.
                    if (adapter.getCount() == 0) showEmpty();

                    getRecyclerView().setRefreshing(false);
                }
            }
            // Cached items are submitted only while the list is still empty, so they never
            // overwrite rows already shown.
            if(response.getState().equals(RequestState.LOADING)){

                // if we have data in database, so we show only the loading progress
                // and submit old data as list to adapter
                if(adapter.getCount() == 0 && response.getData() != null && response.getData().getItems() != null && !response.getData().getItems().isEmpty()){
                    adapter.submitList(response.getData().getItems());
                }
                getRecyclerView().setRefreshing(true); // showing the refresh bar
            }else if(response.getState().equals(RequestState.ERROR))
            {
                // error, showing the error box and hiding the bar and showing the error text to user
                getRecyclerView().showError();
                getRecyclerView().setRefreshing(false);
                errorMessage.setText(response.getMessage());
                // Retry calls refresh() again, which registers another observer on a new load.
                retryTextView.setOnClickListener(view -> refresh());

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

        // This screen has no single class course, so the subtitle is hidden.
        getMainCallbacks().getAppBarManger().hideSubTitle();

    }
}
