// Stand-in for EasyRecyclerView's swipe.SwipeRefreshLayout (com.jude.easyrecyclerview, unserved): androidx SwipeRefreshLayout under the library's name.
package com.jude.easyrecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    /**
     * Extends androidx's listener, so androidx's setOnRefreshListener accepts it too.
     */
    public interface OnRefreshListener extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    }

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
