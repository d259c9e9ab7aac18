// Stand-in for EasyRecyclerView's BaseViewHolder (com.jude.easyrecyclerview, unserved): a ViewHolder bound to one item of a RecyclerAdapter.
package com.jude.easyrecyclerview.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Binds one item; subclasses show its fields. */
    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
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
