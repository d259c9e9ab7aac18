// Stand-in for the unserved autoimageslider library's SliderViewAdapter (com.smarteist.autoimageslider).
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/** Makes and fills the pages of a SliderView, one holder per page. */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
