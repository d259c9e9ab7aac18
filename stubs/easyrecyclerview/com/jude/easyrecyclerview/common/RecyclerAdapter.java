// Stand-in for EasyRecyclerView's RecyclerAdapter (com.jude.easyrecyclerview fork, unserved): headers, footers, item clicks and a load-more footer over RecyclerView.Adapter.
package com.jude.easyrecyclerview.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter positions run: headers, then the getCount() data items, then footers (the load-more footer last).
 * Subclasses keep the data and create the data holders in OnCreateViewHolder.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    private final Context context;
    protected final ArrayList<ItemView> headers = new ArrayList<>();
    protected final ArrayList<ItemView> footers = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private MoreFooter moreFooter;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    // ---- data, supplied by the subclass

    public abstract int getCount();

    public abstract T getItem(int position);

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** View type of the data item at this data position. */
    public int getViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    // ---- RecyclerView.Adapter

    @Override
    public final int getItemCount() {
        return headers.size() + getCount() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ItemView itemView = itemViewAt(position);
        // The library keys header and footer view types by the ItemView's hashCode(). This stub
        // uses the identity hash, so two ItemViews that are equal by an overridden equals still
        // get separate view types here.
        if (itemView != null) return System.identityHashCode(itemView);
        return getViewType(position - headers.size());
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemView itemView = itemViewOfType(viewType);
        if (itemView != null) {
            // The library marks header and footer rows full-span when the layout manager is a
            // StaggeredGridLayoutManager, and spans them across a GridLayoutManager. This stub
            // does neither: these rows take whatever layout params their view brings, and occupy
            // one cell in a grid.
            View view = itemView.onCreateView(parent);
            return new BaseViewHolder<Object>(view != null ? view : new View(parent.getContext()));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        // a holder that handles its own row's tap (e.g. a row that expands) keeps it while no item listener is set
        if (itemClickListener != null || !holder.itemView.hasOnClickListeners()) holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            if (itemClickListener != null && position >= 0) itemClickListener.onItemClick(position);
        });
        // The library attaches the long-click handler only when a listener is already set at the
        // time the holder is created. This stub always attaches it and reads the listener at tap
        // time. A setOnItemLongClickListener call made later therefore also reaches rows that
        // already exist.
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            return itemLongClickListener != null && position >= 0 && itemLongClickListener.onItemLongClick(position);
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemView itemView = itemViewAt(position);
        if (itemView != null) {
            itemView.onBindView(holder.itemView);
        } else {
            OnBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        holder.onAppear();
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        holder.onDisappear();
    }

    private ItemView itemViewAt(int position) {
        if (position < headers.size()) return headers.get(position);
        int footer = position - headers.size() - getCount();
        if (footer >= 0 && footer < footers.size()) return footers.get(footer);
        return null;
    }

    private ItemView itemViewOfType(int viewType) {
        for (ItemView v : headers) if (System.identityHashCode(v) == viewType) return v;
        for (ItemView v : footers) if (System.identityHashCode(v) == viewType) return v;
        return null;
    }

    // ---- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    // ---- headers and footers

    public void addHeader(ItemView view) {
        if (view == null) throw new NullPointerException("ItemView can't be null");
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        if (view == null) throw new NullPointerException("ItemView can't be null");
        // the load-more footer stays last
        int index = moreFooter != null && footers.contains(moreFooter) ? footers.size() - 1 : footers.size();
        footers.add(index, view);
        notifyItemInserted(headers.size() + getCount() + index);
    }

    public void removeHeader(ItemView view) {
        int index = headers.indexOf(view);
        if (index < 0) return;
        headers.remove(index);
        notifyItemRemoved(index);
    }

    public void removeFooter(ItemView view) {
        int index = footers.indexOf(view);
        if (index < 0) return;
        footers.remove(index);
        notifyItemRemoved(headers.size() + getCount() + index);
    }

    public void removeAllHeader() {
        int count = headers.size();
        headers.clear();
        if (count > 0) notifyItemRangeRemoved(0, count);
    }

    public void removeAllFooter() {
        int count = footers.size();
        footers.clear();
        if (count > 0) notifyItemRangeRemoved(headers.size() + getCount(), count);
    }

    public ItemView getHeader(int index) {
        return headers.get(index);
    }

    public ItemView getFooter(int index) {
        return footers.get(index);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    // ---- load more

    public void setMore(int res, OnMoreListener listener) {
        moreFooter().setMore(res, listener);
    }

    public void setMore(View view, OnMoreListener listener) {
        moreFooter().setMore(view, listener);
    }

    public void setMore(int res, final OnLoadMoreListener listener) {
        setMore(res, toMoreListener(listener));
    }

    public void setMore(View view, final OnLoadMoreListener listener) {
        setMore(view, toMoreListener(listener));
    }

    private static OnMoreListener toMoreListener(final OnLoadMoreListener listener) {
        return new OnMoreListener() {
            @Override
            public void onMoreShow() {
                listener.onLoadMore();
            }

            @Override
            public void onMoreClick() {
            }
        };
    }

    public void setNoMore(int res, OnNoMoreListener listener) {
        moreFooter().setNoMore(res, null, listener);
    }

    public void setNoMore(int res) {
        moreFooter().setNoMore(res, null, null);
    }

    public void setNoMore(View view, OnNoMoreListener listener) {
        moreFooter().setNoMore(0, view, listener);
    }

    public void setError(int res, OnErrorListener listener) {
        moreFooter().setError(res, null, listener);
    }

    public void setError(int res) {
        moreFooter().setError(res, null, null);
    }

    public void setError(View view, OnErrorListener listener) {
        moreFooter().setError(0, view, listener);
    }

    /** Stops loading more: the footer shows the no-more view (or nothing). */
    public void stopMore() {
        if (moreFooter != null) moreFooter.setState(MoreFooter.NO_MORE);
    }

    /** Pauses loading more after a failure: the footer shows the error view (or nothing). */
    public void pauseMore() {
        if (moreFooter != null) moreFooter.setState(MoreFooter.ERROR);
    }

    /** Loads more again: the footer shows the more view and calls back when it is shown. */
    public void resumeMore() {
        if (moreFooter != null) moreFooter.setState(MoreFooter.MORE);
    }

    /** Subclasses call this after adding data: an empty page ends loading, a full one lets the footer load again. */
    protected void onDataAdded(int count) {
        if (moreFooter == null || moreFooter.state != MoreFooter.MORE) return;
        if (count == 0) {
            if (moreFooter.loading) stopMore();
        } else {
            moreFooter.setState(MoreFooter.MORE);
        }
    }

    private MoreFooter moreFooter() {
        if (moreFooter == null) {
            moreFooter = new MoreFooter();
            footers.add(moreFooter);
            notifyItemInserted(headers.size() + getCount() + footers.size() - 1);
        }
        return moreFooter;
    }

    /** The last footer: a frame that shows the more, no-more or error view of the current state. */
    private class MoreFooter implements ItemView {
        static final int MORE = 1, NO_MORE = 2, ERROR = 3;

        int state = MORE;
        boolean loading;
        int moreRes, noMoreRes, errorRes;
        View moreView, noMoreView, errorView;
        OnMoreListener moreListener;
        OnNoMoreListener noMoreListener;
        OnErrorListener errorListener;

        void setMore(int res, View view, OnMoreListener listener) {
            moreRes = res;
            moreView = view;
            moreListener = listener;
            setState(MORE);
        }

        void setMore(int res, OnMoreListener listener) {
            setMore(res, null, listener);
        }

        void setMore(View view, OnMoreListener listener) {
            setMore(0, view, listener);
        }

        void setNoMore(int res, View view, OnNoMoreListener listener) {
            noMoreRes = res;
            noMoreView = view;
            noMoreListener = listener;
            if (state == NO_MORE) refresh();
        }

        void setError(int res, View view, OnErrorListener listener) {
            errorRes = res;
            errorView = view;
            errorListener = listener;
            if (state == ERROR) refresh();
        }

        void setState(int state) {
            this.state = state;
            loading = false;
            refresh();
        }

        private void refresh() {
            int index = footers.indexOf(this);
            if (index >= 0) notifyItemChanged(headers.size() + getCount() + index);
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return frame;
        }

        @Override
        public void onBindView(View view) {
            final FrameLayout frame = (FrameLayout) view;
            frame.removeAllViews();
            View shown = null;
            if (state == MORE) shown = moreView = viewOf(frame, moreRes, moreView);
            else if (state == NO_MORE) shown = noMoreView = viewOf(frame, noMoreRes, noMoreView);
            else if (state == ERROR) shown = errorView = viewOf(frame, errorRes, errorView);
            if (shown != null) {
                if (shown.getParent() instanceof ViewGroup) ((ViewGroup) shown.getParent()).removeView(shown);
                frame.addView(shown);
            }
            frame.setOnClickListener(v -> {
                if (state == MORE && moreListener != null) moreListener.onMoreClick();
                else if (state == NO_MORE && noMoreListener != null) noMoreListener.onNoMoreClick();
                else if (state == ERROR && errorListener != null) errorListener.onErrorClick();
            });
            // Called back after the bind, so a listener may change the adapter at once.
            final int shownState = state;
            if (shownState == MORE && !loading) loading = true;
            else if (shownState == MORE) return;
            frame.post(() -> {
                if (state != shownState) return;
                if (shownState == MORE && moreListener != null) moreListener.onMoreShow();
                else if (shownState == NO_MORE && noMoreListener != null) noMoreListener.onNoMoreShow();
                else if (shownState == ERROR && errorListener != null) errorListener.onErrorShow();
            });
        }

        private View viewOf(ViewGroup parent, int res, View view) {
            if (view != null) return view;
            if (res == 0) return null;
            return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        }
    }
}
