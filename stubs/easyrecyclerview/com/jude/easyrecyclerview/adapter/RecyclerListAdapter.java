// Stand-in for EasyRecyclerView's RecyclerListAdapter (com.jude.easyrecyclerview fork, unserved): a RecyclerAdapter whose list is replaced by submitList and diffed with DiffUtil.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.jude.easyrecyclerview.common.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * submitList takes the new list at once (getCount() tells its size right after the call) and hands the
 * changes found by DiffUtil to the RecyclerView, shifted past the headers.
 */
public abstract class RecyclerListAdapter<T> extends RecyclerAdapter<T> {

    private final DiffUtil.ItemCallback<T> diffCallback;
    private List<T> list = new ArrayList<>();

    public RecyclerListAdapter(Context context, DiffUtil.ItemCallback<T> diffCallback) {
        super(context);
        this.diffCallback = diffCallback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getAllData() {
        return list;
    }

    public List<T> getCurrentList() {
        return list;
    }

    public int getItemPosition(T item) {
        return list.indexOf(item);
    }

    public void submitList(List<? extends T> newList) {
        final List<T> oldList = list;
        final List<T> next = newList == null ? new ArrayList<T>() : new ArrayList<T>(newList);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                T oldItem = oldList.get(oldPosition), newItem = next.get(newPosition);
                if (oldItem == null || newItem == null) return oldItem == newItem;
                return diffCallback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                T oldItem = oldList.get(oldPosition), newItem = next.get(newPosition);
                if (oldItem == null || newItem == null) return oldItem == newItem;
                return diffCallback.areContentsTheSame(oldItem, newItem);
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                T oldItem = oldList.get(oldPosition), newItem = next.get(newPosition);
                if (oldItem == null || newItem == null) return null;
                return diffCallback.getChangePayload(oldItem, newItem);
            }
        });
        list = next;
        final int offset = getHeaderCount();
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position + offset, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + offset, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + offset, toPosition + offset);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position + offset, count, payload);
            }
        });
        onDataAdded(Math.max(0, next.size() - oldList.size()));
    }
}
