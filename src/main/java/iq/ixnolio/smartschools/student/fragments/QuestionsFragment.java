/*
 * Shows one quiz's details and its questions, plus a live countdown to the quiz end or the grade
 * once it is finished. The quiz id and a fromNotification flag come from the newInstance
 * arguments. afterViewCreated creates QuizReadViewModel once, sets up the adapter and calls load.
 * load observes the quiz LiveData to fill the header, list and timer, and observes viewModel.load
 * for the loading and error states. A local broadcast named from the school id plus ".questions"
 * marks a question as answered by its id. It is registered in onCreateView and unregistered in
 * onDestroyView, which also cancels the timer.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.Quiz;
import iq.ixnolio.smartschools.student.model.QuizQuestion;
import iq.ixnolio.smartschools.student.utils.adapters.QuestionsListAdapter;
import iq.ixnolio.smartschools.student.viewModel.QuizReadViewModel;
import iq.ixnolio.smartschools.utils.CrashUtils;

import java.util.Calendar;

@AndroidEntryPoint
public class QuestionsFragment extends Hilt_QuestionsFragment<Quiz> implements ReInitable {
    private QuestionsListAdapter adapter;
    private QuizReadViewModel viewModel;


    /**
     * Header views, bound in onCreateView and filled from each quiz emission in load.
     */
    private AppCompatTextView
            quizTitle,
            quizDescription,
            startDate,
            endDate,
            remainingTime,
            remainingLabel;

    /**
     * Holds at most one running timer. It is replaced on each quiz emission and cancelled when the
     * view is destroyed.
     */
    private CountDownTimer countDownTimer;

    private CardView quizDescriptionCard;

    /**
     * The quizId is read once when the view model is first set up. fromNotification is read on
     * each load.
     */
    public static QuestionsFragment newInstance(long quizId, boolean fromNotification) {
        QuestionsFragment fragment = new QuestionsFragment();
        Bundle args = new Bundle();
        args.putLong("quizId", quizId);
        args.putBoolean("fromNotification", fromNotification);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.fragment_questions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        quizTitle = view.findViewById(R.id.quizName);
        quizDescription = view.findViewById(R.id.quizDescription);
        quizDescriptionCard = view.findViewById(R.id.quizDescriptionCard);
        startDate = view.findViewById(R.id.startDate);
        endDate = view.findViewById(R.id.endDate);
        remainingTime = view.findViewById(R.id.remainingTime);
        remainingLabel = view.findViewById(R.id.remainingLabel);

        // Registered on each view creation, so onDestroyView must unregister it each time. The
        // action carries the school id, so only broadcasts for the current school arrive.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter(baseViewModel.getSchool().getScId() + ".questions"));
        return view;
    }

    @Override
    protected void afterViewCreated(View view) {
        // ViewModelProvider keeps the same instance for this fragment, and the null check makes
        // init run only once per fragment instance, even when the view is re-created.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(QuizReadViewModel.class);
            // A missing quizId falls back to 0.
            long quizId = getArguments().getLong("quizId", 0);
            viewModel.init(quizId);
        }

        adapter = new QuestionsListAdapter(getContext());
        getRecyclerView().setAdapter(adapter);

        // Scrolls back to the top whenever rows are inserted at position 0, for example when the
        // first list is submitted.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (positionStart == 0) {
                    getRecyclerView().getLayoutManager().scrollToPosition(0);
                }
            }
        });

        adapter.setOnItemClickListener(position -> {
            getCallbacks().onQuestionClicked(adapter.getItem(position));
        });

        getRecyclerView().setEmptyView(new View(getContext()));
        recyclerView.setRefreshListener(null);
        load();
    }

    @Override
    protected void load() {
        // Skips all work when there is no context or the fragment is detached, since the observers
        // below need a live view lifecycle owner.
        if (getContext() == null || isDetached())
            return;

        // Each emission rebinds the header, the question list and the timer. Quiz dates are in
        // epoch seconds and are multiplied by 1000 to get milliseconds for formatting.
        viewModel.getQuiz().observe(getViewLifecycleOwner(), response -> {
            getRecyclerView().setRefreshing(false);
            Quiz quiz = response.getItem();
            quizTitle.setText(quiz.getTitle());
            quizDescription.setText(quiz.getDescription());
            startDate.setText(DateUtils.formatDateTime24(quiz.getStartDate() * 1000));
            endDate.setText(DateUtils.formatDateTime24(quiz.getEndDate() * 1000));
            adapter.setQuizFinished(quiz.isFinished());
            adapter.submitList(response.getItem().getQuestions());
            // This code only makes the card visible; a null description leaves it as the layout
            // defines it.
            if (quiz.getDescription() != null) {
                quizDescriptionCard.setVisibility(View.VISIBLE);
            }

            // A finished quiz shows its degree out of maxDegree in place of the countdown, and no
            // timer is created.
            if (quiz.isFinished()) {
                remainingLabel.setText("الدرجة");
                remainingTime.setText(quiz.getDegree() + " من " + quiz.getMaxDegree());
            } else {
                Calendar calendar = Calendar.getInstance();

                // For example, endDate 1,700,000,600 s with now at 1,700,000,000,000 ms leaves
                // 600,000 ms, ticking every 1000 ms. An end date already in the past clamps to 0.
                long remaining = quiz.getEndDate() * 1000 - calendar.getTimeInMillis();
                if (remaining < 0)
                    remaining = 0;

                // The old timer is cancelled first so that repeated emissions do not leave two
                // timers writing to remainingTime.
                if (countDownTimer != null)
                    countDownTimer.cancel();

                countDownTimer = new CountDownTimer(remaining, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        remainingTime.setText(DateUtils.formatRemaining(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // The timer can finish after the fragment has left its activity, so the UI
                        // update and the toast run only while it is still added.
                        if (isAdded() && getActivity() != null) {
                            remainingTime.setText("انتهى الامتحان");
                            Toasts.INSTANCE.info(getActivity(), "انتهى الامتحان", true);
                        }

                    }
                };

                // With 0 remaining the timer is built but never started, so neither onTick nor
                // onFinish runs and the end message is not shown.
                if (remaining > 0)
                    countDownTimer.start();
            }
        });

        // This null check tolerates missing arguments, unlike the quizId read in afterViewCreated.
        boolean fromNotification = getArguments() != null && getArguments().getBoolean("fromNotification", false);

        // This observer drives only the refresh indicator and the error view, while the quiz data
        // arrives through getQuiz above. SUCCESS needs no action here.
        viewModel.load(fromNotification).observe(getViewLifecycleOwner(), response -> {
            switch (response.getState()) {
                case SUCCESS:
                    break;
                case ERROR:
                    recyclerView.setRefreshing(false);
                    recyclerView.showError();
                    retryTextView.setOnClickListener(v -> {
                        refresh();
                    });
                    break;
                case LOADING:
                    recyclerView.setRefreshing(true);
                    break;
            }
        });
        // The overridden refresh below clears the spinner right after the base refresh. A later
        // LOADING emission from viewModel.load turns it back on.
        refresh();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Runs after super.refresh so that any spinner started there is stopped at once.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Pairs with the registration in onCreateView. Unregistering here stops broadcasts from
        // touching a destroyed view's adapter.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void reInit() {
        // The title and subtitle change only when the QUIZZES menu item exists.
        if (getContext() != null && getMainCallbacks() != null && baseViewModel.getSparseMenuItems().get(MenuItem.QUIZZES) != null) {
            mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.QUIZZES).getName());
            getMainCallbacks().getAppBarManger().hideSubTitle();
        }
    }

    /**
     * Looks up the row with a QuizQuestion built from the id alone, flags it answered and redraws
     * only that row.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("questionId")) {
                long questionId = intent.getLongExtra("questionId", 0);
                // A missing extra gives the default 0, and zero or negative ids are ignored.
                if (questionId > 0) {
                    try {
                        int index = adapter.getItemPosition(new QuizQuestion(questionId));
                        // A result of -1 means the question is not in the list. The upper bound
                        // guards against a position past the current count.
                        if (index > -1 && index < adapter.getCount()) {
                            adapter.getItem(index).setAnswered(true);
                            adapter.notifyItemChanged(index);
                        }
                    } catch (Exception e) {
                        // A lookup failure is printed and reported through CrashUtils, so a bad
                        // broadcast does not crash the screen.
                        e.printStackTrace();
                        CrashUtils.logCrash(e);
                    }
                }
            }
        }
    };
}
