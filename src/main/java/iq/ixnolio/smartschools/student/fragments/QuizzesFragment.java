/*
 * Lists the current school's quizzes in pages, with pull-to-refresh and a load-more footer.
 * onViewCreated gets QuizzesViewModel before calling super, then sets up the adapter, the tap
 * handler and the footer. load observes getQuizzes only to stop the spinner, then calls refresh,
 * which fetches the first page through viewModel.refresh and replaces the list. loadMore appends
 * the next page from viewModel.load. Both calls are keyed by the school's scId. A quiz that has
 * not started shows a toast when tapped and is not opened.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.common.RecyclerAdapter;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.extra.Texts;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.Quiz;
import iq.ixnolio.smartschools.student.response.PagedListResponse;
import iq.ixnolio.smartschools.student.utils.adapters.QuizzesListAdapter;
import iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel;

@AndroidEntryPoint
public class QuizzesFragment extends Hilt_QuizzesFragment<Quiz> implements ReInitable {
    private QuizzesListAdapter adapter;
    private QuizzesViewModel viewModel;

    public static QuizzesFragment newInstance() {
        return new QuizzesFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before super.onViewCreated runs, so viewModel is non-null from that call on.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(QuizzesViewModel.class);
        }
        super.onViewCreated(view, savedInstanceState);
        adapter = new QuizzesListAdapter(getContext());
        getRecyclerView().setAdapter(adapter);

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (positionStart == 0) {
                    getRecyclerView().getLayoutManager().scrollToPosition(0);
                }
            }
        });


        // The bounds check ignores taps on positions outside the list, such as the footer row.
        adapter.setOnItemClickListener(position -> {
            if (position >= 0 && position < adapter.getCount()) {
                // A quiz that has not started only shows an info toast and is not passed to
                // onQuizClicked.
                if (!adapter.getItem(position).isStarted()) {
                    Toasts.INSTANCE.info(getActivity(), "لم يبدأ الامتحان بعد, اسحب من الاعلى لتحديث الصفحة", true);
                    return;
                }
                getCallbacks().onQuizClicked(adapter.getItem(position));
            }
        });


        // Showing the st_list_progress footer row triggers loadMore. Tapping the footer does
        // nothing.
        adapter.setMore(R.layout.st_list_progress, new RecyclerAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                loadMore();
            }

            @Override
            public void onMoreClick() {

            }
        });
    }

    @Override
    protected void load() {
        if (getContext() == null || isDetached())
            return;

        // This observer only stops the spinner. The list itself is filled by the refresh and
        // loadMore observers.
        viewModel.getQuizzes().observe(getViewLifecycleOwner(), response -> {
            getRecyclerView().setRefreshing(false);
        });

        refresh();
    }

    @Override
    protected void loadMore() {
        if (getContext() == null || isDetached())
            return;
        // Observed with the fragment itself as the lifecycle owner rather than the view lifecycle
        // owner.
        viewModel.load(baseViewModel.getSchool().getScId()).observe(this, new Observer<StateFulResponse<PagedListResponse<Quiz>>>() {
            @Override
            public void onChanged(StateFulResponse<PagedListResponse<Quiz>> response) {
                // A success without data or items appends nothing and leaves load-more as it was.
                if (response.getState().equals(RequestState.SUCCESS)
                        && response.getData() != null
                        && response.getData().getItems() != null) {
                    adapter.addAll(response.getData().getItems());
                }

                // On error the error view and message are shown and load-more is paused. Retry
                // resumes load-more and asks again.
                if (response.getState().equals(RequestState.ERROR)) {
                    recyclerView.setRefreshing(false);
                    recyclerView.showError();
                    errorMessage.setText(response.getMessage());
                    retryTextView.setOnClickListener(v -> {
                        adapter.resumeMore();
                        loadMore();
                    });
                    adapter.pauseMore();
                }
            }
        });


    }

    @Override
    protected void refresh() {
        super.refresh();

        // On SUCCESS the list is replaced and load-more is stopped or resumed. LOADING turns the
        // spinner on, and ERROR shows the error view with a retry.
        viewModel.refresh(baseViewModel.getSchool().getScId()).observe(this, response -> {
            if (response.getState().equals(RequestState.SUCCESS)) {
                PagedListResponse<Quiz> data = response.getData();
                // A success without data shows a toast and keeps the current rows, switching to
                // the error view only when nothing is listed.
                if (data != null && data.getItems() != null) {
                    adapter.clear();
                    adapter.addAll(data.getItems());
                } else {
                    getRecyclerView().setRefreshing(false);
                    Toasts.INSTANCE.error(getActivity(), Texts.RESPONSE_FAILED, false);
                    if (adapter.getCount() == 0) {
                        getRecyclerView().showError();
                    }
                    return;
                }

                if (adapter.getCount() == 0) {
                    showEmpty();
                }


                // A page under 20 is treated as the last one. For example, 12 items stops
                // load-more, while 20 resumes it.
                if (data.getCount() < 20) {
                    adapter.stopMore();
                } else {
                    adapter.resumeMore();
                }
                getRecyclerView().setRefreshing(false);
            }

            if (response.getState().equals(RequestState.LOADING)) {
                // While loading, rows already carried by the response are shown at once, but only
                // if the list is still empty, so existing rows are not replaced.
                if (adapter.getCount() == 0 && response.getData() != null && response.getData().getItems() != null && !response.getData().getItems().isEmpty()) {
                    adapter.submitList(response.getData().getItems());
                }
                getRecyclerView().setRefreshing(true);

            } else if (response.getState().equals(RequestState.ERROR)) {
                recyclerView.setRefreshing(false);
                recyclerView.showError();
                errorMessage.setText(response.getMessage());
                // Retry repeats the whole first-page refresh.
                retryTextView.setOnClickListener(v -> {
                    refresh();
                });
            }
        });
    }

    @Override
    public void reInit() {
        // The title and subtitle change only when the QUIZZES menu item exists.
        if (getContext() != null && getMainCallbacks() != null && baseViewModel.getSparseMenuItems().get(MenuItem.QUIZZES) != null) {
            mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.QUIZZES).getName());
            getMainCallbacks().getAppBarManger().hideSubTitle();
        }
    }
}
