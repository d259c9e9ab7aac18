/*
 * Shows staff the student answers to one homework as a list, with a header card for the homework
 * itself. The homework id given to newInstance reaches the view model through the fragment
 * arguments. The view model's homework LiveData drives the header, and load() drives the list
 * together with its progress, error and retry states. The header shows the homework's classes,
 * dates, state text and attached files, and tapping a file opens it or downloads it first. Taps on
 * an answer or on the edit button go to the host activity through StaffCallbacks, which
 * setCallbacks requires the context to implement.
 */
package iq.ixnolio.smartschools.staff.hw;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.jude.easyrecyclerview.common.RecyclerAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.utils.DensityUtils;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.HomeworkFile;
import iq.ixnolio.smartschools.response.DownloadResponse;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.staff.hw.a.HwAnswersListAdapter;
import iq.ixnolio.smartschools.staff.hw.a.HwFilesAdapter;
import iq.ixnolio.smartschools.staff.hw.vm.HwAnswersViewModel;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.staff.model.TeHwAnswer;
import iq.ixnolio.smartschools.staff.model.TeachingClass;
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.utils.DownloadUtils;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.util.UUID;

@AndroidEntryPoint
public class HwAnswersFragment extends Hilt_HwAnswersFragment<TeHwAnswer> implements ReInitable {

    /**
     * Stores the homework id under the "id" key, which onViewCreated reads back to initialise the
     * view model. A fragment built some other way has no arguments, so getArguments() returns null
     * there.
     */
    public static HwAnswersFragment newInstance(long id){
        HwAnswersFragment fragment = new HwAnswersFragment();
        Bundle args = new Bundle();
        args.putLong("id",id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Obtained from a ViewModelProvider scoped to this fragment and kept in this field across view
     * recreations.
     */
    private HwAnswersViewModel viewModel;
    private StaffCallbacks callbacks;
    private HwAnswersListAdapter adapter;
    /**
     * The LiveData last returned by viewModel.load(), kept so that its observers can be removed
     * before the next load adds new ones.
     */
    private LiveData<?> loadData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the inherited layout field to pick the layout resource, so it is in place before
        // any view is created.
        layout = R.layout.te_fragment_homework;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The null check runs init only for the first view of this fragment instance, not again
        // when the view is recreated.
        if (viewModel == null){
            viewModel = new ViewModelProvider(this).get(HwAnswersViewModel.class);
            viewModel.init(getArguments().getLong("id"));
        }
        // The observers below call adapter, so adapter must already be set when they first fire;
        // afterViewCreated assigns it.
        super.onViewCreated(view, savedInstanceState);
        viewModel.getHomework().observe(getViewLifecycleOwner(), new Observer<TeHomework>() {
            @Override
            public void onChanged(TeHomework teHomework) {
                // Each new homework value replaces every header with a fresh HomeworkHeaderView,
                // which also drops the loading header added below. setHomework then passes the
                // value to the answers adapter.
                adapter.removeAllHeader();
                adapter.addHeader(new HomeworkHeaderView());
                adapter.setHomework(teHomework);
            }
        });
        // This observer only manages headers. A success with a status code other than 1 removes
        // them, and so does an error. LOADING adds a spinner header. A success with code 1 leaves
        // header changes to the getHomework observer above.
        viewModel.loadHomework().observe(getViewLifecycleOwner(), parentServerListResponseStateFulResponse -> {
            if (parentServerListResponseStateFulResponse.getState() == RequestState.SUCCESS){
                if (parentServerListResponseStateFulResponse.getData().getStatus().getStatusCode() != 1){
                    adapter.removeAllHeader();
                }
            }
            else if (parentServerListResponseStateFulResponse.getState() == RequestState.LOADING) {
                // Temporary header with a centered progress bar while the homework loads
                adapter.addHeader(new RecyclerAdapter.ItemView() {
                    @Override
                    public View onCreateView(ViewGroup parent) {
                        // Full width and content height, with 16 dp padding on every side, so the
                        // spinner sits centred in a short band.
                        FrameLayout frameLayout = new FrameLayout(getContext());
                        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                        int offset = DensityUtils.dp2Px(16);
                        frameLayout.setPadding(offset,offset,offset,offset);
                        ProgressBar progressBar = new ProgressBar(getContext());
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        progressBar.setLayoutParams(layoutParams);
                        frameLayout.addView(progressBar);
                        return frameLayout;
                    }

                    // Nothing to bind, because the spinner shows no data.
                    @Override
                    public void onBindView(View headerView) {

                    }
                });
            }
            else if (parentServerListResponseStateFulResponse.getState() == RequestState.ERROR){
                adapter.removeAllHeader();
            }
        });
    }

    @Override
    protected void afterViewCreated(@NonNull View view) {
        // A new adapter is made on every view creation, so it serves only the current
        // RecyclerView.
        adapter = new HwAnswersListAdapter(getContext());
        getRecyclerView().setAdapter(adapter);
        // Scrolls back to the top whenever rows are inserted at position 0, such as a header added
        // at the start, so new content at the top stays in view.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (positionStart == 0){
                    getRecyclerView().getLayoutManager().scrollToPosition(0);}
            }
        });
        adapter.setOnItemClickListener(position -> {
            // Positions outside 0 to count-1 are ignored, so a stale click index cannot fetch a
            // missing answer.
            if (position < adapter.getCount() && position >= 0){
                TeHwAnswer item = adapter.getItem(position);
                callbacks.onHwAnswerClicked(item);
            }
        });
        // An empty list shows a blank view instead of a message.
        getRecyclerView().setEmptyView(new View(getContext()));
        super.afterViewCreated(view);

    }

    @Override
    protected void load() {
        // Skips the load when there is no context or the fragment is detached, because the
        // observer below needs the view lifecycle owner and the adapter.
        if (getContext() == null || isDetached()){
            return;
        }
        // Observed with the view lifecycle as owner. Each call to load() first removes this
        // view's observers from what viewModel.load() returned before.
        trackLoad(viewModel.load()).observe(getViewLifecycleOwner(), parentServerListResponseStateFulResponse -> {
            // SUCCESS with status code 1 fills the list and shows it. Any other status code shows
            // the server's message in an error toast and switches to the error state.
            if (parentServerListResponseStateFulResponse.getState() == RequestState.SUCCESS){
                getRecyclerView().setRefreshing(false);
                if (parentServerListResponseStateFulResponse.getData().getStatus().getStatusCode() == 1){
                    adapter.submitList(parentServerListResponseStateFulResponse.getData().getItems());
                    recyclerView.showRecycler();
                }
                else {
                    Toasts.INSTANCE.error(getActivity(),parentServerListResponseStateFulResponse.getData().getStatus().getMessage(),false);
                    recyclerView.showError();
                }
            }
            else if (parentServerListResponseStateFulResponse.getState() == RequestState.LOADING){
                // While loading, any items the response already carries are shown at once. With
                // none, the progress state appears instead.
                getRecyclerView().setRefreshing(true);
                if (parentServerListResponseStateFulResponse.getData() != null && parentServerListResponseStateFulResponse.getData().getItems() != null){
                    adapter.submitList(parentServerListResponseStateFulResponse.getData().getItems());
                }else {
                    recyclerView.showProgress();

                }
            }
            else if (parentServerListResponseStateFulResponse.getState() == RequestState.ERROR){
                getRecyclerView().setRefreshing(false);
                recyclerView.showError();
                // The error text comes from the response message, and tapping retry calls
                // refresh(), which runs load() again.
                errorMessage.setText(parentServerListResponseStateFulResponse.getMessage());
                retryTextView.setOnClickListener(view -> refresh());

            }
        });
    }


    /**
     * Removes this view's observers from the previous load result and then records the new one, so
     * repeated loads do not leave several observers updating the same list. Returns its argument
     * unchanged so that observe can be chained onto it.
     */
    private <T> LiveData<T> trackLoad(LiveData<T> data) {
        if (loadData != null) {
            loadData.removeObservers(getViewLifecycleOwner());
        }
        loadData = data;
        return data;
    }

    @Override
    protected void refresh() {
        // super.refresh() runs first, and then load() fetches the list again.
        super.refresh();
        load();
    }


    @Override
    public void reInit() {
        // Sets the app bar title and subtitle only when there is a context and main callbacks, and
        // when the base view model's sparse menu items hold an entry for key 31. Otherwise the app
        // bar is left unchanged.
        if (getContext() == null || getMainCallbacks() == null || baseViewModel.getSparseMenuItems().get(31L) == null){
            return;
        }
        mainCallbacks.getAppBarManger().setTitleText("حلول الواجب البيتي");
        getMainCallbacks().getAppBarManger().setSubTitleText("اجوبة الطلاب");
        getMainCallbacks().getAppBarManger().showSubTitle();
    }

    @Override
    protected void setCallbacks(Context context){
        // Both interfaces are required. StaffCallbacks is checked first, and a host that lacks
        // either one causes a RuntimeException naming the host class and the missing interface.
        if (context instanceof StaffCallbacks) {
            callbacks = (StaffCallbacks) context;
        } else {
            throw new RuntimeException(context.getClass().getName() + " must implement " + StaffCallbacks.class.getName());
        }

        if (context instanceof MainCallbacks){
            mainCallbacks = (MainCallbacks) context;
        }else {
            throw new RuntimeException(context.getClass().getName() + " must implement " + MainCallbacks.class.getName());
        }
    }

    /**
     * Header row for the homework held by viewModel. It reads the current value each time it binds
     * instead of storing it.
     */
    class HomeworkHeaderView implements RecyclerAdapter.ItemView{

        private AppCompatTextView content,className,date,state,hwTitle;
        private ViewGroup contentContainer;
        /**
         * Lists the homework's files. Inside this class it shadows the fragment's answers adapter,
         * so adapter here always means the file list.
         */
        private HwFilesAdapter adapter;
        private RecyclerView list;


        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.te_list_heaser_answers_homework,parent,false);
            hwTitle = view.findViewById(R.id.title);
            View edit = view.findViewById(R.id.edit);
            className = view.findViewById(R.id.className);
            contentContainer = view.findViewById(R.id.contentContainer);
            date = view.findViewById(R.id.date);
            state = view.findViewById(R.id.state);
            content = view.findViewById(R.id.content);
            list = view.findViewById(R.id.filesList);
            list.addItemDecoration(new DividerDecoration(Color.TRANSPARENT,(int)DensityUtils.dp2Px(8)));
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            // Nested scrolling is turned off so the inner file list moves with the outer list
            // instead of scrolling on its own.
            ViewCompat.setNestedScrollingEnabled(list, false);
            adapter = new HwFilesAdapter(getContext(),false,getActivity());
            list.setAdapter(adapter);
            // With no item animator, each notifyItemChanged from download progress redraws the row
            // without a change animation.
            list.setItemAnimator(null);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops any transition still running on the container, then toggles it between
                    // visible and gone.
                    TransitionManager.endTransitions(contentContainer);
                    if (contentContainer.getVisibility() == View.GONE ){
                        contentContainer.setVisibility(View.VISIBLE);
                    }else {
                        contentContainer.setVisibility(View.GONE);
                    }
                }
            });

            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is forwarded only once a homework value is loaded; before that it
                    // does nothing.
                    if (viewModel.getHomework().getValue() != null){
                        callbacks.onHomeworkEditClicked(viewModel.getHomework().getValue());
                    }
                }
            });

            adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position >= 0 && position < adapter.getCount()){
                         HomeworkFile file = adapter.getItem(position);
                        // Tries to open the file from its uploadable or downloadable item; if
                        // neither is found, notFound starts a download instead.
                        FileUtils.tryOpenFile(getActivity(), file.getUploadableItem(), file.getDownloadableItem(), new FileUtils.OpenFileListener() {
                            @Override
                            public void notFound() {
                                // A file with no downloadable item gets a new one with a random
                                // id, the file URL and the current school id. It is saved with the
                                // file, so later taps reuse it.
                                if (file.getDownloadableItem() == null){
                                    DownloadableItem item = new DownloadableItem(UUID.randomUUID(),
                                            "TeHw",
                                            0,
                                            null,
                                            1,
                                            file.getFileUrl(),
                                            baseViewModel.getSchool().getScId());
                                    file.setDownloadableItem(item);
                                    file.save();
                                }

                                // Observed with the view lifecycle, so progress updates stop once
                                // the header's view is destroyed.
                                DownloadUtils.download(file.getDownloadableItem(),file.getFileTitle(), null, null)
                                        .observe(getViewLifecycleOwner(), new Observer<DownloadResponse>() {
                                            @Override
                                            public void onChanged(DownloadResponse downloadResponse) {
                                                // STARTED and LOADING both count as running, and
                                                // FAILED and CANCELED both count as failed. Each
                                                // update also stores the progress and redraws this
                                                // file's row.
                                                switch (downloadResponse.getStatus()) {
                                                    case IDLE:
                                                        file.getDownloadableItem().setState(DownloadableItem.STATE_IDLE);
                                                        break;
                                                    case STARTED:
                                                    case LOADING:
                                                        file.getDownloadableItem().setState(DownloadableItem.STATE_RUNNING);
                                                        break;
                                                    case FINISHED:
                                                        file.getDownloadableItem().setState(DownloadableItem.STATE_FINISHED);
                                                        break;
                                                    case FAILED:
                                                    case CANCELED:
                                                        file.getDownloadableItem().setState(DownloadableItem.STATE_FAILED);
                                                        break;
                                                }
                                                file.getDownloadableItem().setProgress(downloadResponse.getProgress());
                                                adapter.notifyItemChanged(position);
                                            }
                                        });
                            }

                            @Override
                            public void retry() {

                            }
                        });
                    }
                }
            });

            return view;
        }

        @Override
        public void onBindView(View headerView) {
            // With no homework loaded yet, the header keeps whatever text it already shows.
            TeHomework homework = viewModel.getHomework().getValue();
            if (homework == null){
                return;
            }
            hwTitle.setText(homework.getTitle());
            // Builds the course name, " - ", and each non-null class title followed by a comma,
            // then drops the last character. For example, course Math with classes A and B gives
            // "Math - A,B". With no classes, the trailing space is dropped instead, giving "Math
            // -".
            StringBuilder cName = new StringBuilder(homework.getCourseName() + " - ");
            for (TeachingClass tClass : viewModel.getHomework().getValue().getClasses()){
                if (tClass != null){
                cName.append(tClass.title).append(",");}
            }
            cName.deleteCharAt(cName.length()-1);
            className.setText(cName.toString());
            // Shows the start date and the expiry date joined by " - ".
            date.setText(DateUtils.formatDateTimeWithDayName(homework.getDate())
                    + " - " +
                    DateUtils.formatDateTimeWithDayName(homework.getExpireDate()));
            // The first match wins: inactive, then auto-lock with the expiry passed, then expiry
            // passed without auto-lock, and otherwise active. The expiry is compared with
            // System.currentTimeMillis()/1000, so it is treated as epoch seconds.
            state.setText(!homework.isActive() ? "غير فعال" : homework.isAutoLock() && homework.getExpireDate() < System.currentTimeMillis()/1000 ? "انتهى وقت ارسال الاجوبة" : homework.getExpireDate() < System.currentTimeMillis()/1000 ? "اننتهى الوقت ولكن يمكن للطلاب ارسال الاجوبة" : "فعال");
            content.setText(homework.getContent());
            // Fills the inner files adapter, not the answers list.
            adapter.submitList(homework.getFiles());
        }
    }
}
