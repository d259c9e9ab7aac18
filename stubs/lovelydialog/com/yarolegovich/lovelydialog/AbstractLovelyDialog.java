// Stand-in for LovelyDialog's AbstractLovelyDialog (com.yarolegovich.lovelydialog, unserved): a coloured-top dialog built in code over androidx.appcompat AlertDialog.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Top bar (colour, icon, top title), then title, message and the content of the subclass. The setters
 * take effect when the dialog is created, by create() or on the first show().
 */
@SuppressWarnings("unchecked")
public abstract class AbstractLovelyDialog<T extends AbstractLovelyDialog<T>> {

    protected final Context context;
    private final int theme;
    private AlertDialog dialog;
    private CharSequence title, topTitle, message;
    private Drawable icon;
    private Integer topColor, topTitleColor;
    private int titleGravity = Gravity.START, messageGravity = Gravity.START;
    private boolean cancelable = true;
    private final List<ViewConfigurator<View>> configurators = new ArrayList<>();

    public AbstractLovelyDialog(Context context) {
        this(context, 0);
    }

    public AbstractLovelyDialog(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /** The subclass's part of the dialog, below the title and message; may be null. */
    protected abstract View createContent();

    public T setTitle(CharSequence title) {
        this.title = title;
        return (T) this;
    }

    public T setTitle(int stringRes) {
        return setTitle(context.getString(stringRes));
    }

    public T setTopTitle(CharSequence topTitle) {
        this.topTitle = topTitle;
        return (T) this;
    }

    public T setTopTitle(int stringRes) {
        return setTopTitle(context.getString(stringRes));
    }

    public T setMessage(CharSequence message) {
        this.message = message;
        return (T) this;
    }

    public T setMessage(int stringRes) {
        return setMessage(context.getString(stringRes));
    }

    public T setIcon(Drawable icon) {
        this.icon = icon;
        return (T) this;
    }

    public T setIcon(int iconRes) {
        return setIcon(ContextCompat.getDrawable(context, iconRes));
    }

    public T setTopColor(int color) {
        topColor = color;
        return (T) this;
    }

    public T setTopColorRes(int colorRes) {
        return setTopColor(ContextCompat.getColor(context, colorRes));
    }

    public T setTopTitleColor(int color) {
        topTitleColor = color;
        return (T) this;
    }

    public T setTitleGravity(int gravity) {
        titleGravity = gravity;
        return (T) this;
    }

    public T setMessageGravity(int gravity) {
        messageGravity = gravity;
        return (T) this;
    }

    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
        return (T) this;
    }

    public T configureView(ViewConfigurator<View> configurator) {
        configurators.add(configurator);
        return (T) this;
    }

    /** Builds the dialog (once) without showing it. */
    public Dialog create() {
        // Once the dialog is built, this returns it unchanged, so setter calls made after create()
        // or show() (other than setCancelable) have no visible effect in this stub, unlike
        // LovelyDialog, which builds its dialog and views in the constructor and has its setters
        // change them at once.
        if (dialog != null) return dialog;
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (topColor != null || icon != null || topTitle != null) {
            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.VERTICAL);
            top.setGravity(Gravity.CENTER);
            top.setPadding(pad, pad, pad, pad);
            if (topColor != null) top.setBackgroundColor(topColor);
            if (icon != null) {
                ImageView iconView = new ImageView(context);
                iconView.setImageDrawable(icon);
                top.addView(iconView, new LinearLayout.LayoutParams(dp(48), dp(48)));
            }
            if (topTitle != null) {
                TextView topTitleView = text(topTitle, 18, Gravity.CENTER);
                topTitleView.setTextColor(topTitleColor != null ? topTitleColor
                        : topColor != null ? Color.WHITE : Color.BLACK);
                top.addView(topTitleView);
            }
            root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (title != null) {
            TextView titleView = text(title, 18, titleGravity);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(pad, pad, pad, 0);
            root.addView(titleView, matchWidth());
        }
        if (message != null) {
            TextView messageView = text(message, 15, messageGravity);
            messageView.setPadding(pad, pad, pad, 0);
            root.addView(messageView, matchWidth());
        }
        View content = createContent();
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
            root.addView(content, matchWidth());
        }
        for (ViewConfigurator<View> configurator : configurators) configurator.configureView(root);
        dialog = new AlertDialog.Builder(context, theme).setView(root).setCancelable(cancelable).create();
        return dialog;
    }

    public Dialog show() {
        create();
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    protected int dp(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private TextView text(CharSequence value, int sp, int gravity) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setGravity(gravity);
        return view;
    }

    private static LinearLayout.LayoutParams matchWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
