/*
 * Builds the app's ready-made dialogs on top of the shared customs Dialogs base class. There is a
 * yes/no confirmation and a one-button notice built with LovelyStandardDialog, a scrollable,
 * selectable-text message with a done button, and a bare themed dialog that wraps any view. None
 * of these methods calls show on the result, so callers must show the returned Dialog themselves.
 * The confirmation and the notice both dismiss themselves from their button handlers.
 */
package iq.ixnolio.smartschools.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.yarolegovich.lovelydialog.ViewConfigurator;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Dialogs.ConfirmDialogListener;
import iq.ixnolio.smartschools.customs.utils.DensityUtils;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.ScrollView;

@SuppressWarnings("unused")
public class Dialogs extends iq.ixnolio.smartschools.customs.utils.Dialogs {
    public static Dialog confirm(Activity context, String title, String message, ConfirmDialogListener onConfirm) {
        ViewConfigurator<View> configurator = new ViewConfigurator<View>() {
            @Override
            public void configureView(View v) {
            }
        };
        LovelyStandardDialog dialog =
                new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                        .setTopTitle(title)
                        .setMessage(message)
                        .setCancelable(true)
                        .configureView(configurator)
                        .setMessageGravity(Gravity.CENTER)
                        .setTitleGravity(Gravity.CENTER);
        // The button lambdas capture dialog, so they can only be attached after the builder chain
        // has assigned it.
        dialog.setTopTitleColor(ContextCompat.getColor(context, R.color.black_white_87))
                .setNeutralButton("لا", v -> {
                    onConfirm.onNo();
                    dialog.dismiss();
                })
                .setPositiveButton("نعم", v -> {
                    onConfirm.onYes();
                    dialog.dismiss();
                })
                .setButtonsColorRes(R.color.black_white_87);
        Dialog d = dialog.create();
        // The buttons dismiss rather than cancel, so this listener only adds onNo for a back press
        // or outside tap, never a second call after a button press.
        d.setOnCancelListener(dialogInterface -> {
            onConfirm.onNo();
        });
        return d;
    }

    /**
     * Puts the message text and a centred done button 12dp below it into a vertical LinearLayout
     * with 8dp padding, inside a full-width ScrollView, so long text scrolls. The text is
     * selectable and long-clickable, so it can be copied.
     */
    public static Dialog longAnswerView(Context context, String message) {
        int dp8 = DensityUtils.dp2Px(8);
        ScrollView s = new ScrollView(context);
        LinearLayout.LayoutParams sParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        s.setLayoutParams(sParams);
        s.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground));

        LinearLayout content = new LinearLayout(context);
        content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setPadding(dp8, dp8, dp8, dp8);
        content.setOrientation(LinearLayout.VERTICAL);
        s.addView(content);
        AppCompatTextView message_view = new AppCompatTextView(context);
        message_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        message_view.setText(message);
        message_view.setTextColor(ContextCompat.getColor(context, R.color.black_white_87));
        message_view.setTextIsSelectable(true);
        message_view.setOnClickListener(v -> {
        });
        message_view.setLongClickable(true);
        message_view.setBackground(ContextCompat.getDrawable(context, R.drawable.st_bg_border_l));
        content.addView(message_view);

        Button done = new Button(context);
        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        doneParams.topMargin = DensityUtils.dp2Px(12);
        doneParams.gravity = Gravity.CENTER;
        done.setLayoutParams(doneParams);
        done.setText("تم");


        content.addView(done);

        Dialog dialog = new Dialog(context, R.style.Dialog_Notification_Detail);
        dialog.setCancelable(true);
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(s);


        // This is set last because the handler dismisses the dialog created just above.
        done.setOnClickListener(view -> dialog.dismiss());

        return dialog;
    }

    /**
     * Behaves like the four-argument form with no completion callback.
     */
    public static Dialog inform(Activity context, String title, String message) {
        return inform(context, title, message, null);
    }

    public static Dialog inform(Activity context, String title, String message, @Nullable Runnable done) {
        LovelyStandardDialog dialog =
                new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                        .setTopTitle(title)
                        .setMessage(message)
                        .setCancelable(true)
                        .configureView(new ViewConfigurator<View>() {
                            @Override
                            public void configureView(View v) {
                            }
                        })
                        .setMessageGravity(Gravity.CENTER)
                        .setTitleGravity(Gravity.CENTER);
        dialog.setTopTitleColor(ContextCompat.getColor(context, R.color.grey_900))
                .setPositiveButton("تم", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before done runs. A back press or outside tap closes
                        // it without ever calling done.
                        dialog.dismiss();
                        if (done != null) {
                            done.run();
                        }
                    }
                });
        return dialog.create();
    }

    /**
     * Uses the same style, title-less window and cancelable setup as longAnswerView, but with the
     * caller's view as the whole content.
     */
    public static Dialog custom(Activity context, View content) {
        Dialog dialog = new AppCompatDialog(context, R.style.Dialog_Notification_Detail);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        return dialog;

    }
}
