// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (com.jude.easyrecyclerview fork, unserved): a RecyclerAdapter over a mutable list.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Data positions are list indexes; the notifications shift them past the headers. A RecyclerListAdapter
 * (list screens take either) that keeps its own list and replaces it without diffing.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerListAdapter<T> {

    protected List<T> mObjects;

    /** The fork's single-choice mark: the data position of the chosen row, -1 for none. */
    private int selectedPosition = -1;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, T[] objects) {
        this(context, new ArrayList<>(Arrays.asList(objects)));
    }

    /** The adapter works on the given list itself. */
    public RecyclerArrayAdapter(Context context, List<T> objects) {
        super(context, null);
        mObjects = objects;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /** The chosen item, or null when none is chosen. */
    public T getSelected() {
        return selectedPosition >= 0 && selectedPosition < mObjects.size() ? mObjects.get(selectedPosition) : null;
    }

    /** Chooses this item (none when it is not in the list). */
    public void setSelected(T item) {
        selectedPosition = mObjects.indexOf(item);
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    /** The adapter's own list: changes to it show after a notify call. */
    @Override
    public List<T> getAllData() {
        return mObjects;
    }

    @Override
    public List<T> getCurrentList() {
        return mObjects;
    }

    @Override
    public int getItemPosition(T item) {
        return mObjects.indexOf(item);
    }

    public void add(T object) {
        if (object != null) {
            mObjects.add(object);
            notifyItemInserted(getHeaderCount() + getCount() - 1);
        }
        onDataAdded(object == null ? 0 : 1);
    }

    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (count > 0) {
            int start = getCount();
            mObjects.addAll(collection);
            notifyItemRangeInserted(getHeaderCount() + start, count);
        }
        onDataAdded(count);
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyItemInserted(getHeaderCount() + index);
    }

    public void insertAll(Collection<? extends T> collection, int index) {
        int count = collection == null ? 0 : collection.size();
        if (count == 0) return;
        mObjects.addAll(index, collection);
        notifyItemRangeInserted(getHeaderCount() + index, count);
    }

    public void insertAll(T[] items, int index) {
        insertAll(items == null ? null : Arrays.asList(items), index);
    }

    public void update(T object, int position) {
        mObjects.set(position, object);
        notifyItemChanged(getHeaderCount() + position);
    }

    public void remove(T object) {
        int position = mObjects.indexOf(object);
        if (position >= 0) remove(position);
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(getHeaderCount() + position);
    }

    /** Moves an item between two adapter positions (headers counted). */
    public void moveItem(int from, int to) {
        T item = mObjects.remove(from - getHeaderCount());
        mObjects.add(to - getHeaderCount(), item);
        notifyItemMoved(from, to);
    }

    public void removeAll() {
        clear();
    }

    /** A whole change, so that items added next are laid out from the top, not above the old first row (the footer). */
    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    public void sort(Comparator<? super T> comparator) {
        Collections.sort(mObjects, comparator);
        notifyDataSetChanged();
    }

    /** Replaces all the items with those of the list. */
    @Override
    public void submitList(List<? extends T> list) {
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        mObjects.clear();
        mObjects.addAll(copy);
        notifyDataSetChanged();
        onDataAdded(copy.size());
    }
}
