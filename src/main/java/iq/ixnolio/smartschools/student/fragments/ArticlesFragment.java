/*
 * Shows articles in the base class's paged list, fed by a fragment-scoped ArticlesViewModel.
 * afterViewCreated applies the category arguments, chooses the row adapter and observes the view
 * model's article list, rebuilding the adapter on each emission. load, refresh and loadMore only
 * send requests and react to their states, while the articles themselves always arrive through
 * that one observer. reInit, run on each resume, titles the app bar with the category name or the
 * news menu item.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.Article;
import iq.ixnolio.smartschools.student.utils.adapters.ArticlesCatsListAdapter;
import iq.ixnolio.smartschools.student.utils.adapters.ArticlesListAdapter;
import iq.ixnolio.smartschools.student.viewModel.ArticlesViewModel;

import java.util.ArrayList;

/**
 * News list, page by page (student news, staff professional file). With a category it lists only
 * that category's articles under its title. A tap opens the article; a category label opens that
 * category's list.
 */
@AndroidEntryPoint
public class ArticlesFragment extends Hilt_ArticlesFragment<Article> implements ReInitable {

    /**
     * Argument keys written by newInstance(long, String) and read back in afterViewCreated.
     */
    private static final String PARAM_CAT = "cat";
    private static final String PARAM_TITLE = "title";

    private ArticlesViewModel viewModel;
    private RecyclerArrayAdapter<Article> articlesAdapter;

    public static ArticlesFragment newInstance() {
        return new ArticlesFragment();
    }

    public static ArticlesFragment newInstance(long catId, String title) {
        ArticlesFragment fragment = new ArticlesFragment();
        Bundle args = new Bundle();
        args.putLong(PARAM_CAT, catId);
        args.putString(PARAM_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterViewCreated(View view) {
        viewModel = new ViewModelProvider(this).get(ArticlesViewModel.class);
        // Arguments survive recreation, so the category is applied again to each new view; the
        // no-argument newInstance leaves the view model's category as it is.
        if (getArguments() != null) {
            viewModel.setCat(getArguments().getLong(PARAM_CAT));
            viewModel.setCatName(getArguments().getString(PARAM_TITLE));
        }
        // Inside a category every row has the same category, so the compact rows without a
        // category label are used.
        articlesAdapter = viewModel.getCat() == 0
                ? new ArticlesListAdapter(getContext(), getMainCallbacks())
                : new ArticlesCatsListAdapter(getContext(), new ArrayList<>());
        setAdapter(articlesAdapter);
        setItemClickListener(position -> getMainCallbacks().onArticleClicked(articlesAdapter.getItem(position)));
        // Reaching the end of the list shows the st_list_progress row and calls loadMore.
        articlesAdapter.setMore(R.layout.st_list_progress, this::loadMore);

        // Each emission carries the whole list so far, so the adapter is cleared and refilled
        // rather than appended to. For example, page 2 of 3 keeps the load-more row, page 3 of 3
        // calls stopMore, and an empty list shows the empty view.
        viewModel.getArticles().observe(getViewLifecycleOwner(), response -> {
            getRecyclerView().setRefreshing(false);
            articlesAdapter.clear();
            articlesAdapter.addAll(response.getItems());
            if (response.getPage() >= response.getPages())
                articlesAdapter.stopMore();
            if (articlesAdapter.getCount() == 0)
                showEmpty();
        });
        // Called last, so viewModel and articlesAdapter, which load, refresh and loadMore use, are
        // set before the base class goes on.
        super.afterViewCreated(view);
    }

    @Override
    protected void load() {
        super.load();
        // A list kept by the view model (after a configuration change) is shown without a request.
        if (viewModel.getArticles().getValue() == null)
            refresh();
    }

    @Override
    protected void refresh() {
        // Each call observes a new request. LOADING turns the spinner on; ERROR shows the error
        // view with the message and a retry that calls refresh again; SUCCESS only ends loading,
        // because the articles come through the getArticles observer.
        viewModel.refresh(baseViewModel.getSchool().getScId(), baseViewModel.getPerson().getToken())
                .observe(getViewLifecycleOwner(), response -> {
                    if (response.getState() == RequestState.LOADING) {
                        getRecyclerView().setRefreshing(true);
                    } else if (response.getState() == RequestState.ERROR) {
                        getRecyclerView().setRefreshing(false);
                        setLoading(false);
                        recyclerView.showError();
                        errorMessage.setText(response.getMessage());
                        retryTextView.setOnClickListener(v -> refresh());
                    } else if (response.getState() == RequestState.SUCCESS) {
                        setLoading(false);
                    }
                });
    }

    @Override
    protected void loadMore() {
        // There is nothing to extend while detached or before the first page has arrived.
        if (getContext() == null || viewModel.getArticles().getValue() == null)
            return;
        viewModel.load(baseViewModel.getSchool().getScId(), baseViewModel.getPerson().getToken())
                .observe(getViewLifecycleOwner(), response -> {
                    if (response.getState() == RequestState.ERROR) {
                        // Paused, so scrolling to the end again asks for the same page.
                        articlesAdapter.pauseMore();
                    }
                });
    }

    @Override
    protected void setCallbacks(Context context) {
        // Opened by the student and the staff activities, so only MainCallbacks is required.
        if (!(context instanceof MainCallbacks))
            throw new RuntimeException(context.getClass().getName() + " must implement " + MainCallbacks.class.getName());
        // Stored in the inherited field that reInit reads.
        mainCallbacks = (MainCallbacks) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        reInit();
    }

    @Override
    public void reInit() {
        if (getContext() == null || getMainCallbacks() == null)
            return;
        // A category with a name titles the app bar with that name; otherwise the menu item
        // decides.
        if (viewModel != null && viewModel.getCat() != 0 && viewModel.getCatName() != null) {
            mainCallbacks.getAppBarManger().setTitleText(viewModel.getCatName());
        } else {
            // Menu item 8 is the student's news, 23 the staff's professional file.
            MenuItem menuItem = baseViewModel.getSparseMenuItems().get(MenuItem.NEWS);
            if (menuItem == null)
                menuItem = baseViewModel.getSparseMenuItems().get(MenuItem.TNEWS);
            if (menuItem != null)
                mainCallbacks.getAppBarManger().setTitleText(menuItem.getName());
        }
        // The subtitle is hidden in both cases.
        getMainCallbacks().getAppBarManger().hideSubTitle();
    }
}
