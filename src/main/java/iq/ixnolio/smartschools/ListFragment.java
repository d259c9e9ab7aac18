/*
 * Base for list screens. onCreateView takes a BaseViewModel shared with the host activity and
 * inflates the layout. onViewCreated then wires the EasyRecyclerView's layout manager, error and
 * empty views and pull-to-refresh, and hands control to afterViewCreated, which by default calls
 * load. Subclasses override load, refresh and loadMore, and must call setAdapter before setting
 * click listeners. The host activity must implement both StudentMainCallbacks and MainCallbacks;
 * references to it are taken in onAttach and dropped in onDetach.
 */
package iq.ixnolio.smartschools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.airbnb.lottie.LottieAnimationView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerListAdapter;
import com.jude.easyrecyclerview.common.RecyclerAdapter;

import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.StudentMainCallbacks;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;

public abstract class ListFragment<T> extends Fragment {

    // callbacks
    private StudentMainCallbacks callbacks;
    protected MainCallbacks mainCallbacks;

    protected BaseViewModel baseViewModel;


    //layout
    protected int layout = R.layout.st_fragment_list;
    protected Button retryTextView;

    //list
    protected EasyRecyclerView recyclerView;
    private LottieAnimationView lottieAnimationView;
    //loading
    private boolean isLoading=false;

    //adapter
    protected RecyclerListAdapter<T> adapter;

    //click
    private RecyclerAdapter.OnItemClickListener itemClickListener;
    private RecyclerAdapter.OnItemLongClickListener onItemLongClickListener;

    //error
    protected AppCompatTextView errorMessage;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The null check lets a subclass supply its own view model before this point; otherwise
        // the provider is scoped to the activity, so every fragment in the same activity gets the
        // same BaseViewModel instance.
        if(baseViewModel==null) baseViewModel = new ViewModelProvider(requireActivity()).get(BaseViewModel.class);;
        return inflater.inflate(layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        recyclerView.setErrorView(R.layout.list_more_error_layout);
        recyclerView.setEmptyView(R.layout.empty_list);

        // These lookups depend on setErrorView and setEmptyView having run just above, since
        // getEmptyView and getErrorView return the views inflated from those layouts.
        lottieAnimationView = recyclerView.getEmptyView().findViewById(R.id.empty_icon);

        errorMessage=recyclerView.getErrorView().findViewById(R.id.error_message);
        retryTextView = recyclerView.getErrorView().findViewById(R.id.retry);
        // Pull-to-refresh routes to refresh, whose default only stops the spinner; an override
        // that skips the super call has to clear the refreshing state itself.
        recyclerView.setRefreshListener(()->{
            refresh();
        });
        afterViewCreated(view);
    }

    /**
     * Runs at the end of onViewCreated, once all views are bound; an override that still wants the
     * initial load must call super or load itself.
     */
    protected void afterViewCreated(View view)
    {
        load();
    }

    protected void setRecyclerViewDividerSpace(){
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.st_list_divider_space));
        recyclerView.addItemDecoration(itemDecoration);
    }

    protected void setRecyclerViewDividerDrawable(Drawable drawable){
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
    }



    /**
     * The default only raises the loading flag and nothing here lowers it; subclasses clear it
     * with setLoading(false) when their fetch ends.
     */
    protected void load(){
        isLoading=true;
    }
    protected void refresh(){
        recyclerView.setRefreshing(false);
    }

    protected void loadMore(){

    }

    public StudentMainCallbacks getCallbacks() {
        return callbacks;
    }
    public MainCallbacks getMainCallbacks() {
        return mainCallbacks;
    }

    public EasyRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerListAdapter getAdapter() {
        return adapter;
    }

    public RecyclerAdapter.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setAdapter(RecyclerListAdapter adapter) {

        this.adapter=adapter;
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * The listener is stored before the adapter check, so a call made before setAdapter throws but
     * still leaves the field set.
     */
    public void setItemClickListener(RecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (this.adapter ==null) throw new RuntimeException("Adapter must be set first");
        this.adapter.setOnItemClickListener(itemClickListener);
    }
    public void setItemLongClickListener(RecyclerAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        if (this.adapter ==null) throw new RuntimeException("Adapter must be set first");
        this.adapter.setOnItemLongClickListener(onItemLongClickListener);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setCallbacks(context);
    }
    /**
     * Both interfaces are required, and a host missing either one makes attach throw;
     * StudentMainCallbacks is checked first.
     */
    protected void setCallbacks(Context context){
        if (context instanceof StudentMainCallbacks){
            callbacks= (StudentMainCallbacks) context;
        }
        else
            throw new RuntimeException(context.getClass().getName()+" must implement "+StudentMainCallbacks.class.getName());
        if (context instanceof MainCallbacks){
            mainCallbacks= (MainCallbacks) context;
        }
        else
            throw new RuntimeException(context.getClass().getName()+" must implement "+MainCallbacks.class.getName());
    }


    /**
     * The animation is capped at frame 35, so it plays only up to that frame rather than to its
     * end.
     */
    public void showEmpty(){
        recyclerView.showEmpty();
        lottieAnimationView.setMaxFrame(35);
        lottieAnimationView.playAnimation();
    }


    @Override
    public void onDetach() {
        // Clearing the host references stops the fragment from holding the activity after
        // detachment; getCallbacks and getMainCallbacks return null from then on.
        callbacks=null;
        mainCallbacks=null;
        super.onDetach();
    }
}
