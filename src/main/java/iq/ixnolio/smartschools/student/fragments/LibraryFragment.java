/*
 * Shows a two-column grid of LibraryDocument items for the LibraryCat passed in the arguments, and
 * reports a tapped item's id through MainCallbacks. newInstance stores the LibraryCat in the
 * arguments. afterViewCreated gives it to LibraryBooksViewModel the first time and then builds the
 * adapter and grid. load starts refresh when the view model has no data, then copies the view
 * model's LiveData into the adapter and sets up item taps. loadMore asks for further pages and
 * shows a retry view on error. refresh reloads and shows a toast on error.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.LibraryCat;
import iq.ixnolio.smartschools.student.model.LibraryDocument;
import iq.ixnolio.smartschools.student.utils.adapters.LibraryListAdapter;
import iq.ixnolio.smartschools.student.viewModel.LibraryBooksViewModel;

import java.util.ArrayList;

@AndroidEntryPoint
public class LibraryFragment extends Hilt_LibraryFragment<LibraryDocument> implements ReInitable
{
    /**
     * The Bundle key that newInstance writes and afterViewCreated reads.
     */
    private static final String CAT_PARAM = "cat";
    private LibraryBooksViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and before the view is created, so the grid layout replaces the
        // default one.
        layout = R.layout.grid_list;
    }

    public static LibraryFragment newInstance(LibraryCat libraryCat)
    {
        LibraryFragment libraryFragment = new LibraryFragment();
        Bundle args = new Bundle();
        // LibraryCat must be Parcelable to be stored in the arguments Bundle.
        args.putParcelable(CAT_PARAM, libraryCat);
        libraryFragment.setArguments(args);
        return libraryFragment;
    }

    @Override
    protected void afterViewCreated(View view)
    {

        // The null check makes sure setCat runs once per view model. A recreated view reuses the
        // existing view model and its cat.
        if (viewModel == null)
        {
            viewModel = new ViewModelProvider(this).get(LibraryBooksViewModel.class);
            Bundle bundle = getArguments();
            if (bundle != null)
            {
                // If the key is missing, getParcelable returns null, and that null is passed to
                // setCat.
                LibraryCat cat = bundle.getParcelable(CAT_PARAM);
                viewModel.setCat(cat);
            }
        }

        // A new adapter is built each time the view is created and is assigned to the inherited
        // adapter field.
        adapter = new LibraryListAdapter(getContext(), new ArrayList<>());
        setAdapter(adapter);
        adapter.setMore(R.layout.st_list_progress, () -> {
            loadMore();
        });

        // Turning off the item animator and predictive animations stops rows from animating when
        // submitList replaces the list.
        getRecyclerView().setItemAnimator(null); //No item change animations.

        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2){
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false; //No predictive item animations.
            }
        });

        super.afterViewCreated(view);
    }

    @Override
    protected void load()
    {

        super.load();

        // For example, on a first visit the value is null, so refresh runs; returning with cached
        // data makes no new request.
        if (viewModel.getLibraryDocuments().getValue() == null || viewModel.getLibraryDocuments().getValue().getData() == null)
            refresh();

        // On SUCCESS the whole list is replaced through submitList, and an empty list stops
        // paging. LOADING is ignored.
        viewModel.getLibraryDocuments().observe(this, response -> {

            switch (response.getState()) {

                case LOADING:
                    break;
                case SUCCESS:
                    adapter.submitList(response.getData().getItems());
                    recyclerView.setRefreshing(false);
                    if (response.getData().getItems().size() == 0)
                    {
                        adapter.stopMore();
                    }

                    break;
                case ERROR:
                    recyclerView.setRefreshing(false);
                    recyclerView.showError();
                    retryTextView.setOnClickListener((view -> {
                        refresh();
                    }));
                    break;
            }


        });

        // The bounds check drops positions outside 0 to count-1, such as -1, before an item is
        // read.
        adapter.setOnItemClickListener((i -> {

            if (i > -1 && i < adapter.getCount()) {

                LibraryDocument document = adapter.getItem(i);

                // Only the document id goes to the host.
                getMainCallbacks().onLibraryItemLicked(document.getId());
            }

        }));


    }

    @Override
    protected void loadMore() {

        super.loadMore();

        // Only ERROR changes the view here; SUCCESS changes nothing in the adapter.
        viewModel.load(baseViewModel.getSchool().getScId(), baseViewModel.getPerson().getToken())
                .observe(this, response -> {

                    switch (response.getState()) {
                        case LOADING:
                            break;

                        case SUCCESS:
                            break;

                        case ERROR:
                            recyclerView.setRefreshing(false);
                            recyclerView.showError();
                            errorMessage.setText(response.getMessage());
                            retryTextView.setOnClickListener((view -> {

                                adapter.resumeMore();
                                loadMore();

                            }));
                            // The footer stays paused until the retry view resumes it and calls
                            // loadMore again.
                            adapter.pauseMore();
                            break;
                    }

        });

    }

    @Override
    protected void refresh() {

        super.refresh();

        viewModel.refresh(baseViewModel.getSchool().getScId(),baseViewModel.getPerson().getToken())

                .observe(this, (response) -> {

                    // Cached data sent while LOADING fills the adapter only when it is empty.
                    if (response.getState().equals(RequestState.LOADING))
                    {
                        recyclerView.setRefreshing(true);
                        if (response.getData() != null && response.getData().getItems() != null) {
                            if (adapter.getCount() == 0) {
                                adapter.submitList(response.getData().getItems());
                            }
                        }
                    }
                    else if (response.getState().equals(RequestState.ERROR))
                    {
                        getRecyclerView().setRefreshing(false);
                        // ERROR shows a toast and any data sent with the error. It then stops
                        // paging, and this path offers no retry view.
                        Toasts.INSTANCE.error(getActivity(),"حدث خطأ في تحميل المكتبة, تحقق من الاتصال بالانترنت",false);

                        if (response.getData() != null && response.getData().getItems() != null)
                            adapter.submitList(response.getData().getItems());

                        adapter.stopMore();
                    }

                });

    }

    @Override
    protected void setCallbacks(Context context) {

        // Fails fast if the host does not implement MainCallbacks, which the item-tap and reInit
        // code depend on.
        if (!(context instanceof MainCallbacks))
            throw new RuntimeException(context.getClass().getName()+" must implement "+MainCallbacks.class.getName());

        mainCallbacks = (MainCallbacks) context;
    }

    @Override
    public void reInit()
    {

        if (getContext() == null || getMainCallbacks() == null)
            return;

        // Only the LIBRARY menu item is checked. If it is absent, the title stays unchanged.
        if (baseViewModel.getSparseMenuItems().get(MenuItem.LIBRARY) != null)
            mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.LIBRARY).getName());

        getMainCallbacks().getAppBarManger().hideSubTitle();
    }

}
