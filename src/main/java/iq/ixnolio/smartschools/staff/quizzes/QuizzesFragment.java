/*
 * Shows the current school's quizzes in a paged, pull-to-refresh list and hands taps, long-press
 * actions and the add button to the host activity's StaffCallbacks. Once the view exists, the
 * fragment registers with the EventBus and calls load, which observes the view model's quiz data
 * and then calls refresh to replace the list with the first page. loadMore appends further pages
 * whenever the footer row appears. A delete goes through a bottom sheet and a confirm dialog
 * before the view model is asked. An ItemAddedEvent either replaces a matching row in place or
 * inserts the item at the top.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jude.easyrecyclerview.common.RecyclerAdapter;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Dialogs;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.extra.Texts;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.model.Quiz;
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks;
import iq.ixnolio.smartschools.student.extra.ItemAddedEvent;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.response.PagedListResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class QuizzesFragment extends Hilt_QuizzesFragment<Quiz> implements ReInitable {

    private QuizzesViewModel viewModel;
    private QuizzesListAdapter adapter;
    /**
     * Assigned in setCallbacks, which throws unless the host implements StaffCallbacks, so the
     * click handlers below use it directly.
     */
    private StaffCallbacks callbacks;
    private FloatingActionButton floatingActionButton;

    public QuizzesFragment() {
    }

    public static QuizzesFragment newInstance() {
        return new QuizzesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so this value is already set when super.onCreateView
        // runs.
        layout = R.layout.te_fragment_quizzes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        floatingActionButton = view.findViewById(R.id.fab);
        // The add button does no work of its own and only tells the host activity.
        floatingActionButton.setOnClickListener(v -> callbacks.addQuizClicked());

        return view;
    }

    @Override
    protected void afterViewCreated(View view) {
        // The view model is kept by the fragment's ViewModelProvider, so a recreated view reuses
        // the same instance and the data it holds.
        if (viewModel == null)
            viewModel = new ViewModelProvider(this).get(QuizzesViewModel.class);

        // A new adapter is built for each view, so after recreation the list is empty until
        // refresh or loadMore fill it.
        adapter = new QuizzesListAdapter(getContext());
        getRecyclerView().setAdapter(adapter);

        // An insert at position 0, such as itemAddedEvent calling insert(item, 0), scrolls the
        // list to the top so the new row is visible.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (positionStart == 0) {
                    getRecyclerView().getLayoutManager().scrollToPosition(0);
                }
            }
        });

        adapter.setOnItemClickListener(position -> {
            // Positions outside 0..count-1 are ignored, so a stale or footer position never
            // reaches getItem.
            if (position < adapter.getCount() && position >= 0) {
                Quiz quiz = adapter.getItem(position);
                callbacks.onQuizClicked(quiz);
            }
        });

        adapter.setOnItemLongClickListener(position -> {
            if (position >= 0 && position < adapter.getCount()) {
                // Both actions use the item captured at long-press.
                Quiz selected = adapter.getItem(position);
                showBottomSheet(() -> {
                    Quiz quiz = selected;
                    // LOADING shows the spinner. SUCCESS removes the row of the captured item.
                    // ERROR toasts only when a message is present.
                    viewModel.delete(quiz.id).observe(getViewLifecycleOwner(), response -> {
                        switch (response.getState()) {
                            case SUCCESS:
                                recyclerView.setRefreshing(false);
                                // The row is looked up again instead of reusing position, because
                                // rows may be inserted or removed between the long-press and the
                                // reply; -1 means the row is already gone.
                                int index = adapter.getItemPosition(quiz);
                                if (index >= 0) adapter.remove(index);
                                break;
                            case LOADING:
                                recyclerView.setRefreshing(true);
                                break;
                            case ERROR:
                                recyclerView.setRefreshing(false);
                                if (response.getMessage() != null)
                                    Toasts.INSTANCE.error(getActivity(), response.getMessage(), false);
                                break;
                        }
                    });
                }, () -> {
                    Quiz quiz = selected;
                    callbacks.onDuplicateQuiz(quiz);
                });
            }

            // Reports the long-press as handled, including for positions the guard rejected.
            return true;
        });

        // The progress footer calls loadMore each time it becomes visible; tapping it does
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The registration here is paired with unregister in onDestroyView, so events are only
        // received while the view and its adapter exist.
        EventBus.getDefault().register(this);
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemAddedEvent(ItemAddedEvent<QuizzesFragment, Quiz> event) {
        // Each event names its target class, and only events aimed at this fragment class are
        // handled.
        if (getClass().equals(event.getClazz())) {
            // An item already in the list is swapped in at the same index and that row is redrawn;
            // any other item is new and goes to the top.
            int index = adapter.getItemPosition(event.getItem());
            if (index >= 0 && index < adapter.getCount()) {
                adapter.getAllData().remove(index);
                // Example: with 5 rows and the match at index 4, the removal leaves 4 rows, 4 is
                // not below 4, so add appends it and it lands at index 4 again.
                if (index < adapter.getCount()) {
                    adapter.getAllData().add(index, event.getItem());
                } else {
                    adapter.getAllData().add(event.getItem());
                }
                // The backing list is edited directly and the row count stays the same, so a
                // single change notification is enough.
                adapter.notifyItemChanged(index);
            } else {
                adapter.insert(event.getItem(), 0);
            }
        }
    }

    @Override
    protected void setCallbacks(Context activity) {
        // Both interfaces are required, and a host missing either one fails at once with a message
        // naming its class.
        if (!(activity instanceof StaffCallbacks)) {
            throw new RuntimeException(activity.getClass().getName() + " must implement " + StaffCallbacks.class.getName());
        }

        callbacks = (StaffCallbacks) activity;


        if (!(activity instanceof MainCallbacks)) {
            throw new RuntimeException(activity.getClass().getName() + " must implement " + MainCallbacks.class.getName());
        }

        mainCallbacks = (MainCallbacks) activity;
    }

    @Override
    protected void load() {
        // Does nothing when the fragment has no context or is detached.
        if (getContext() == null || isDetached()) return;
        // This observer only stops the refresh indicator; list content comes from refresh and
        // loadMore.
        viewModel.getQuizzes().observe(getViewLifecycleOwner(), stateFulResponse -> {
            getRecyclerView().setRefreshing(false);
        });
        refresh();
    }

    @Override
    protected void loadMore() {
        if (getContext() == null || isDetached()) return;
        // Requests the next page for the current school id. SUCCESS appends its items, and null
        // data or a null item list is skipped without any message.
        viewModel.load(baseViewModel.getSchool().getScId()).observe(this, new Observer<StateFulResponse<PagedListResponse<Quiz>>>() {
            @Override
            public void onChanged(StateFulResponse<PagedListResponse<Quiz>> listStateFulResponse) {
                if (listStateFulResponse.getState().equals(RequestState.SUCCESS)) {
                    if (listStateFulResponse.getData() != null) {
                        if (listStateFulResponse.getData().getItems() != null) {
                            adapter.addAll(listStateFulResponse.getData().getItems());
                        }
                    }
                }
                // On ERROR the footer becomes an error row and more-loading pauses, so onMoreShow
                // stops firing; tapping the error row resumes it and retries the request.
                if (listStateFulResponse.getState().equals(RequestState.ERROR)) {
                    Toasts.INSTANCE.error(getActivity(), listStateFulResponse.getMessage(), false);

                    adapter.setError(R.layout.list_more_error_layout, new RecyclerAdapter.OnErrorListener() {
                        @Override
                        public void onErrorShow() {

                        }

                        @Override
                        public void onErrorClick() {
                            adapter.resumeMore();
                            loadMore();
                        }
                    });
                    adapter.pauseMore();
                }
            }
        });
    }

    @Override
    protected void refresh() {
        super.refresh();
        // The observer handles three states: SUCCESS replaces the list, LOADING shows the spinner,
        // and ERROR shows the full error view.
        viewModel.refresh(baseViewModel.getSchool().getScId()).observe(getViewLifecycleOwner(), response -> {
            if (response.getState().equals(RequestState.SUCCESS)) {

                PagedListResponse<Quiz> quizPagedListResponse = response.getData();

                // A success with no body or no item list is treated as a failure. The error view
                // appears only if nothing is shown, so existing rows stay on screen.
                if (quizPagedListResponse == null || quizPagedListResponse.getItems() == null) {
                    Toasts.INSTANCE.error(getActivity(), Texts.RESPONSE_FAILED, false);
                    if (adapter.getCount() == 0) {
                        getRecyclerView().showError();
                    }
                    return;
                }

                // Clearing first makes the first page replace whatever was shown, including rows
                // added during LOADING.
                adapter.clear();
                adapter.addAll(quizPagedListResponse.getItems());

                if (adapter.getCount() == 0) {
                    showEmpty();
                }

                // The response's count decides the footer: below 20 stops load-more and anything
                // else resumes it, so a count of 12 stops it and 20 or 35 resumes it.
                if (quizPagedListResponse.getCount() < 20)
                    adapter.stopMore();
                else
                    adapter.resumeMore();

                getRecyclerView().setRefreshing(false);

            }
            if (response.getState().equals(RequestState.LOADING)) {
                // Data that arrives with LOADING is shown only when the list is empty and that
                // data is non-empty, so rows already on screen are never overwritten early.
                if (adapter.getCount() == 0 && response.getData() != null && response.getData().getItems() != null && !response.getData().getItems().isEmpty()) {
                    adapter.submitList(response.getData().getItems());
                }
                getRecyclerView().setRefreshing(true);

            } else if (response.getState().equals(RequestState.ERROR)) {
                // The error view takes its text from the response, and its retry link runs refresh
                // again.
                getRecyclerView().showError();
                getRecyclerView().setRefreshing(false);
                errorMessage.setText(response.getMessage());
                retryTextView.setOnClickListener((View view) -> {
                    refresh();
                });
            }
        });
    }

    @Override
    public void reInit() {
        // The app-bar title comes from the menu entry keyed 30L. Without a context, callbacks or
        // that entry, the app bar is left unchanged.
        if (getContext() == null || getMainCallbacks() == null || baseViewModel.getSparseMenuItems().get(30L) == null)
            return;
        mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(30L).getName());
        getMainCallbacks().getAppBarManger().hideSubTitle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void showBottomSheet(Runnable onDeleteClicked, Runnable onDuplicateClicked) {
        // The dialog is built only while attached to an activity, so a long-press that arrives
        // late does nothing.
        if (isAdded() && getActivity() != null) {
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            dialog.setContentView(R.layout.te_quiz_bottom_sheet);

            dialog.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the confirmation opens. Delete runs only on yes, and
                    // no just closes the dialog.
                    dialog.dismiss();
                    iq.ixnolio.smartschools.utils.Dialogs.confirm(requireActivity(), "تأكيد", "هل أنت متاكد من حذف هذا الأختبار؟", new Dialogs.ConfirmDialogListener() {
                        @Override
                        public void onYes() {
                            onDeleteClicked.run();
                        }

                        @Override
                        public void onNo() {

                        }
                    }).show();
                }
            });

            // Duplicate runs straight away with no confirmation step.
            dialog.findViewById(R.id.duplicate).setOnClickListener(v -> {
                dialog.dismiss();
                onDuplicateClicked.run();
            });

            dialog.show();
        }
    }

}
