// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview fork, unserved): a FrameLayout with a RecyclerView in a SwipeRefreshLayout and progress, empty and error views, built in code.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jude.easyrecyclerview.common.RecyclerAdapter;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;

public class EasyRecyclerView extends FrameLayout {

    protected RecyclerView mRecycler;
    protected SwipeRefreshLayout mPtrLayout;
    protected FrameLayout mProgressView, mEmptyView, mErrorView;
    private androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    /** Shows the list as soon as it holds data again. */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        super(context);
        init();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors end here, and the attrs go only to FrameLayout. This stub reads none
     * of the library's XML attributes, such as the empty, progress and error layouts, padding or
     * scrollbar style. The library applies those when it is built from a layout file.
     */
    private void init() {
        Context context = getContext();
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mRecycler.setId(View.generateViewId());
        // a vertical list until the code sets another layout manager (the list shows nothing without one)
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        // a changed row is bound again in its own holder (rows that keep state in their holder, e.g. expanded, keep it)
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mPtrLayout.addView(mRecycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressView = container(context);
        mEmptyView = container(context);
        mErrorView = container(context);
    }

    private FrameLayout container(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setVisibility(GONE);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return frame;
    }

    // ---- the list

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mPtrLayout;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycler.getLayoutManager();
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> old = mRecycler.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(observer);
        mRecycler.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        showRecycler();
    }

    /** Sets the adapter and shows the progress view until the adapter holds data. */
    @SuppressWarnings("rawtypes")
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        if (!hasData(adapter)) showProgress();
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getAdapter() {
        return mRecycler.getAdapter();
    }

    private static boolean hasData(RecyclerView.Adapter<?> adapter) {
        if (adapter instanceof RecyclerAdapter) {
            RecyclerAdapter<?> a = (RecyclerAdapter<?>) adapter;
            return a.getCount() > 0 || a.getHeaderCount() > 0;
        }
        return adapter != null && adapter.getItemCount() > 0;
    }

    /**
     * The library's data observer also switches to the empty view when the adapter's count drops
     * to zero. Here the observer only ever brings the list back. An empty view appears only when
     * showEmpty is called.
     */
    private void update() {
        if (hasData(mRecycler.getAdapter())) showRecycler();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration, int index) {
        mRecycler.addItemDecoration(decoration, index);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.removeItemDecoration(decoration);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecycler.setItemAnimator(animator);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecycler.setHasFixedSize(hasFixedSize);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecycler.addOnScrollListener(listener);
    }

    public void removeOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecycler.removeOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    public void smoothScrollToPosition(int position) {
        mRecycler.smoothScrollToPosition(position);
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        if (mRecycler != null) mRecycler.setClipToPadding(clipToPadding);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (mRecycler != null) mRecycler.setNestedScrollingEnabled(enabled);
    }

    // ---- pull to refresh

    /** Turns pull-to-refresh on; the listener runs when the user pulls the list down. */
    public void setRefreshListener(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean isRefreshing) {
        mPtrLayout.setRefreshing(isRefreshing);
    }

    public boolean isRefreshing() {
        return mPtrLayout.isRefreshing();
    }

    /** Like setRefreshing; with isCallbackListener the refresh listener runs too when refreshing starts. */
    public void setRefreshing(boolean isRefreshing, boolean isCallbackListener) {
        mPtrLayout.setRefreshing(isRefreshing);
        if (isRefreshing && isCallbackListener && refreshListener != null) refreshListener.onRefresh();
    }

    public void setRefreshingColor(int... colors) {
        mPtrLayout.setColorSchemeColors(colors);
    }

    public void setRefreshingColorResources(int... colorRes) {
        int[] colors = new int[colorRes.length];
        for (int i = 0; i < colorRes.length; i++) colors[i] = ContextCompat.getColor(getContext(), colorRes[i]);
        mPtrLayout.setColorSchemeColors(colors);
    }

    // ---- state views

    public void setEmptyView(int layout) {
        setContent(mEmptyView, inflate(layout, mEmptyView));
    }

    public void setEmptyView(View view) {
        setContent(mEmptyView, view);
    }

    public void setProgressView(int layout) {
        setContent(mProgressView, inflate(layout, mProgressView));
    }

    public void setProgressView(View view) {
        setContent(mProgressView, view);
    }

    public void setErrorView(int layout) {
        setContent(mErrorView, inflate(layout, mErrorView));
    }

    public void setErrorView(View view) {
        setContent(mErrorView, view);
    }

    public View getEmptyView() {
        return mEmptyView.getChildCount() > 0 ? mEmptyView.getChildAt(0) : null;
    }

    public View getProgressView() {
        return mProgressView.getChildCount() > 0 ? mProgressView.getChildAt(0) : null;
    }

    public View getErrorView() {
        return mErrorView.getChildCount() > 0 ? mErrorView.getChildAt(0) : null;
    }

    private View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(layout, parent, false);
    }

    private static void setContent(FrameLayout container, View view) {
        container.removeAllViews();
        if (view != null) container.addView(view);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showProgress() {
        show(mProgressView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void showRecycler() {
        show(null);
    }

    /** Shows one state view in place of the list; with no such view set, the list stays shown. */
    private void show(FrameLayout container) {
        boolean showList = container == null || container.getChildCount() == 0;
        mEmptyView.setVisibility(GONE);
        mProgressView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        if (!showList) container.setVisibility(VISIBLE);
        mRecycler.setVisibility(showList ? VISIBLE : INVISIBLE);
    }
}
