// Stand-in for LovelyDialog's LovelyCustomDialog (com.yarolegovich.lovelydialog, unserved): a dialog showing the caller's view.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class LovelyCustomDialog extends AbstractLovelyDialog<LovelyCustomDialog> {

    private View view;

    public LovelyCustomDialog(Context context) {
        super(context);
    }

    public LovelyCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public LovelyCustomDialog setView(View view) {
        this.view = view;
        return this;
    }

    public LovelyCustomDialog setView(int layoutRes) {
        return setView(LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false));
    }

    @Override
    protected View createContent() {
        return view;
    }
}
