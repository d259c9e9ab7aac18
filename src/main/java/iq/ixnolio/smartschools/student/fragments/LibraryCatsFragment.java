/*
 * Shows a paged list of LibraryCat items and passes a tapped item to the host activity through
 * MainCallbacks. afterViewCreated creates the view model and adapter and turns on the load-more
 * footer before handing over to the base class. load starts refresh only when the view model holds
 * no list, then copies each list the view model's LiveData emits into the adapter. loadMore adds
 * further pages and stops paging on a short page. refresh fills an empty adapter with any data
 * sent while loading. Errors switch to the error view with a retry action.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jude.easyrecyclerview.common.RecyclerAdapter;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.LibraryCat;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.utils.adapters.LibraryCatsListAdapter;
import iq.ixnolio.smartschools.student.viewModel.LibraryCatsViewModel;

import java.util.ArrayList;

@AndroidEntryPoint
public class LibraryCatsFragment extends Hilt_LibraryCatsFragment<LibraryCat> implements ReInitable
{
    /**
     * Obtained from a ViewModelProvider scoped to this fragment, so a recreated view gets the same
     * instance and its last list back.
     */
    private LibraryCatsViewModel libraryCatsViewModel;
    private LibraryCatsListAdapter adapter;

    public static LibraryCatsFragment newInstance()
    {
        return new LibraryCatsFragment();
    }

    @Override
    protected void afterViewCreated(View view)
    {

        libraryCatsViewModel = new ViewModelProvider(this).get(LibraryCatsViewModel.class);
        // Starts empty; the observer in load fills it.
        adapter = new LibraryCatsListAdapter(getContext(), new ArrayList<>());
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setProgressView(R.layout.st_list_progress);


        // Hands the LibraryCat at the tapped position to the host activity, which setCallbacks has
        // already required to implement MainCallbacks.
        adapter.setOnItemClickListener(i->{
            getCallbacks();
            getMainCallbacks().onLibraryCatClicked(adapter.getItem(i));
        });

        // Turns on the load-more footer, so scrolling to the end calls loadMore.
        startMore();

        // With a blank View as the empty view, an empty list shows nothing when load calls
        // showEmpty.
        getRecyclerView().setEmptyView(new View(getContext()));

        // Called last, so the base class runs after the adapter and view model are already set.
        super.afterViewCreated(view);

    }

    private void startMore()
    {
        // Uses the same progress layout as the list. The observer in load calls this again after a
        // full page, so paging resumes after an earlier stopMore.
        adapter.setMore(R.layout.st_list_progress, new RecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    @Override
    protected void load()
    {

        // Returns early once the fragment has no context or is detached, because the observer
        // below needs the view's lifecycle owner.
        if (getContext() == null || isDetached())
            return;

        // Makes a network request only when there is no cached list. For example, after a rotation
        // the view model still holds the list, so no request is made.
        if (libraryCatsViewModel.getLibraryCats().getValue() == null || libraryCatsViewModel.getLibraryCats().getValue().getItems() == null) {

            refresh();
        }

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed. Each
        // emission replaces the adapter's contents instead of appending to them.
        libraryCatsViewModel.getLibraryCats().observe(getViewLifecycleOwner(), new Observer<ListResponse<LibraryCat>>() {

            @Override
            public void onChanged(ListResponse<LibraryCat> response) {

               // Stops the pull-to-refresh spinner whether the emission carries data or not.
               getRecyclerView().setRefreshing(false);

               if (response != null)
               {
                   adapter.clear();
                   adapter.addAll(response.getItems());

                   // Fewer than a full page means there is nothing more to load.
                   if (response.getItems().size() < 50) {
                       // Any exception from stopMore is caught and dropped, so the empty-list
                       // check below still runs.
                       try {
                           adapter.stopMore();
                       }
                       catch (Exception e)
                       {


                       }

                   }
                   else
                       startMore();

               }
               else
               {
                   // A null response counts as a failed load: an error toast is shown and paging
                   // stops.
                   Toasts.INSTANCE.error(getActivity(),"حدث خطأ في تحميل المكتبة, تحقق من الاتصال بالانترنت",false);
                   adapter.stopMore();
               }

                // For example, a response with 0 items: 0 < 50 stops paging, and a count of 0 then
                // shows the blank empty view.
                if (adapter.getCount() == 0) {

                    getRecyclerView().showEmpty();
                }

            }
        });

    }

    @Override
    protected void loadMore() {

        if (getContext() == null || isDetached())
            return;

        // Requests the next page with the school id and the person's token. The observer is bound
        // to the fragment's own lifecycle.
        libraryCatsViewModel.load(baseViewModel.getSchool().getScId(), baseViewModel.getPerson().getToken())

                .observe(this, (response) -> {

                    // On SUCCESS the page is appended. A page of 30 items (30 < 50) ends paging,
                    // while a page of exactly 50 leaves the footer on.
                    if (response.getState().equals(RequestState.SUCCESS))
                    {

                       if (response.getData() == null || response.getData().getItems() == null);

                       else
                       {

                            if (response.getData().getItems() != null)
                            {
                                adapter.addAll(response.getData().getItems());
                                if (response.getData().getItems().size() < 50)
                                    adapter.stopMore();
                            }
                            else
                            {
                                adapter.stopMore();
                            }

                       }
                    }
                    else if (response.getState().equals(RequestState.ERROR))
                    {
                        // On ERROR the error view shows the server message. pauseMore holds the
                        // footer until the retry view resumes it and requests the page again.
                        getRecyclerView().setRefreshing(false);
                        recyclerView.showError();
                        errorMessage.setText(response.getMessage());
                        retryTextView.setOnClickListener((view) -> {
                            adapter.resumeMore();
                            loadMore();
                        });
                        adapter.pauseMore();
                    }
                });

    }

    @Override
    protected void refresh() {

        super.refresh();

        // Sends the school id and token to the view model. SUCCESS has no branch here.
        libraryCatsViewModel.refresh(baseViewModel.getSchool().getScId(),baseViewModel.getPerson().getToken())
                .observe(this, (response) -> {

                    if (response.getState().equals(RequestState.LOADING))
                    {
                        getRecyclerView().setRefreshing(true);
                        // Cached data sent while LOADING fills the adapter only when it is empty,
                        // so rows already shown are not replaced.
                        if (response.getData() != null && response.getData().getItems() != null){
                            if (adapter.getCount() == 0) {
                                adapter.submitList(response.getData().getItems());
                            }
                        }

                    }
                    else if (response.getState().equals(RequestState.ERROR))
                    {
                        getRecyclerView().setRefreshing(false);
                        recyclerView.showError();
                        errorMessage.setText(response.getMessage());
                        // Retrying runs the whole refresh again, including super.refresh.
                        retryTextView.setOnClickListener((view) -> {
                            refresh();
                        });
                    }
                });

    }


    @Override
    public void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }

    @Override
    protected void setCallbacks(Context context)
    {
        // Fails fast and names the host class when the context does not implement MainCallbacks.
        // The stored mainCallbacks is used by item taps and by reInit.
        if (!(context instanceof MainCallbacks))
            throw new RuntimeException(context.getClass().getName()+" must implement "+MainCallbacks.class.getName());

        mainCallbacks = (MainCallbacks) context;
    }

    @Override
    public void reInit() {

        // Returns early without a context or callbacks, because the app bar is reached through
        // MainCallbacks.
        if (getContext() == null || getMainCallbacks() == null)
            return;

        // The title comes from the LIBRARY menu item, or from TLIBRARY if LIBRARY is absent. If
        // neither exists, the title is left unchanged.
        MenuItem menuItem = baseViewModel.getSparseMenuItems().get(MenuItem.LIBRARY);
        if (menuItem == null)
            menuItem = baseViewModel.getSparseMenuItems().get(MenuItem.TLIBRARY);

        if (menuItem != null)
            mainCallbacks.getAppBarManger()
                    .setTitleText(menuItem.getName());

        // The subtitle is hidden in every case that gets this far.
        getMainCallbacks().getAppBarManger().hideSubTitle();
    }
}
