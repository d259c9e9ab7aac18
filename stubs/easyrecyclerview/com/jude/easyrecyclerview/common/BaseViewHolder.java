// Stand-in for EasyRecyclerView's BaseViewHolder (com.jude.easyrecyclerview, unserved): a ViewHolder bound to one item of a RecyclerAdapter.
package com.jude.easyrecyclerview.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

/** Also a LifecycleOwner: resumed while its row is attached to the window, back to created when it leaves. */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BaseViewHolder(View itemView) {
        super(itemView);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    public BaseViewHolder(ViewGroup parent, int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The row is attached to the window (called by the adapter). */
    public void onAppear() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    /** The row left the window (called by the adapter); subclasses stop their row's work here. */
    public void onDisappear() {
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    /** Binds one item; subclasses show its fields. */
    public void setData(M data) {
    }

    protected <T extends View> T $(int id) {
        return itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** Position of the item among the adapter's data (headers left out), or -1 when unknown. */
    public int getDataPosition() {
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        int position = getAdapterPosition();
        if (adapter instanceof RecyclerAdapter && position != RecyclerView.NO_POSITION) {
            return position - ((RecyclerAdapter<?>) adapter).getHeaderCount();
        }
        return position;
    }

    @SuppressWarnings("unchecked")
    public <A extends RecyclerView.Adapter<?>> A getOwnerAdapter() {
        return (A) getBindingAdapter();
    }
}
