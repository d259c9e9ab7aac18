// Stand-in for LovelyDialog's LovelyStandardDialog (com.yarolegovich.lovelydialog, unserved): a message dialog with positive, negative and neutral buttons.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

/** A button click runs its listener and then closes the dialog. */
public class LovelyStandardDialog extends AbstractLovelyDialog<LovelyStandardDialog> {

    public enum ButtonLayout {HORIZONTAL, VERTICAL}

    private final ButtonLayout buttonLayout;
    private final CharSequence[] texts = new CharSequence[3];
    private final View.OnClickListener[] listeners = new View.OnClickListener[3];
    private final Integer[] colors = new Integer[3];
    private static final int POSITIVE = 0, NEGATIVE = 1, NEUTRAL = 2;

    public LovelyStandardDialog(Context context) {
        this(context, ButtonLayout.HORIZONTAL);
    }

    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        this(context, buttonLayout, 0);
    }

    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout, int theme) {
        super(context, theme);
        this.buttonLayout = buttonLayout;
    }

    private LovelyStandardDialog button(int which, CharSequence text, View.OnClickListener listener) {
        texts[which] = text;
        listeners[which] = listener;
        return this;
    }

    public LovelyStandardDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        return button(POSITIVE, text, listener);
    }

    public LovelyStandardDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        return button(POSITIVE, context.getString(textRes), listener);
    }

    public LovelyStandardDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        return button(NEGATIVE, text, listener);
    }

    public LovelyStandardDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        return button(NEGATIVE, context.getString(textRes), listener);
    }

    public LovelyStandardDialog setNeutralButton(CharSequence text, View.OnClickListener listener) {
        return button(NEUTRAL, text, listener);
    }

    public LovelyStandardDialog setNeutralButton(int textRes, View.OnClickListener listener) {
        return button(NEUTRAL, context.getString(textRes), listener);
    }

    public LovelyStandardDialog setPositiveButtonColor(int color) {
        colors[POSITIVE] = color;
        return this;
    }

    public LovelyStandardDialog setNegativeButtonColor(int color) {
        colors[NEGATIVE] = color;
        return this;
    }

    public LovelyStandardDialog setNeutralButtonColor(int color) {
        colors[NEUTRAL] = color;
        return this;
    }

    public LovelyStandardDialog setPositiveButtonColorRes(int colorRes) {
        return setPositiveButtonColor(ContextCompat.getColor(context, colorRes));
    }

    public LovelyStandardDialog setNegativeButtonColorRes(int colorRes) {
        return setNegativeButtonColor(ContextCompat.getColor(context, colorRes));
    }

    public LovelyStandardDialog setNeutralButtonColorRes(int colorRes) {
        return setNeutralButtonColor(ContextCompat.getColor(context, colorRes));
    }

    public LovelyStandardDialog setButtonsColor(int color) {
        colors[POSITIVE] = colors[NEGATIVE] = colors[NEUTRAL] = color;
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        return setButtonsColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(buttonLayout == ButtonLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        row.setGravity(android.view.Gravity.END);
        int pad = dp(8);
        row.setPadding(pad, pad, pad, pad);
        for (int which : new int[]{NEUTRAL, NEGATIVE, POSITIVE}) {
            if (texts[which] == null) continue;
            Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
            button.setText(texts[which]);
            if (colors[which] != null) button.setTextColor(colors[which]);
            final View.OnClickListener listener = listeners[which];
            button.setOnClickListener(v -> {
                if (listener != null) listener.onClick(v);
                dismiss();
            });
            row.addView(button);
        }
        return row;
    }
}
