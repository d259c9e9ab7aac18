/*
 * Shows a picked image at full width above a send button, inside a white ConstraintLayout built in
 * code, and hands control back to the caller when the button is tapped. The main constructor
 * stores the image Uri and the send callback before calling init, because init reads both. On a
 * tap the dialog disables the button, shows a centred spinner, passes itself to the callback and
 * then becomes non-cancelable, so closing it is left to whoever receives it.
 */
package iq.ixnolio.smartschools.student.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.Button;

public class SendImageMessageDialog extends AppCompatDialog {

    /**
     * Image source loaded by Glide in init; it is only assigned by the Uri constructor and stays
     * null otherwise.
     */
    private Uri uri;
    /**
     * Invoked from the button handler with this dialog as the argument.
     */
    private OnSendClickListener onSendClickListener;

    public interface OnSendClickListener {
        void onCLick(AppCompatDialog dialog);
    }

    public SendImageMessageDialog(@NonNull Context context, Uri uri, OnSendClickListener onSendClickListener) {
        super(context, R.style.Dialog_Notification_Detail);
        this.uri = uri;
        this.onSendClickListener = onSendClickListener;
        init();
    }

    /**
     * Builds the same layout with a caller-chosen theme; no image source or send callback is
     * assigned, so init runs with both unset.
     */
    public SendImageMessageDialog(@NonNull Context context, int theme) {
        super(context, theme);
        init();
    }

    protected SendImageMessageDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }




    /**
     * Each child gets a generated id before the ConstraintSet is used, because the set addresses
     * views by id; clone only copies children already added, so the addView calls must come before
     * it.
     */
    private void init() {

        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        constraintLayout.setId(ViewCompat.generateViewId());
        constraintLayout.setBackgroundColor(Color.WHITE);
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setId(ViewCompat.generateViewId());
        // Loads asynchronously; adjustViewBounds lets the WRAP_CONTENT height follow the image's
        // aspect ratio.
        Glide.with(imageView).load(uri).into(imageView);
        imageView.setAdjustViewBounds(true);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        Button button = new Button(getContext());
        button.setId(ViewCompat.generateViewId());
        button.setText("ارسال");
        // MATCH_CONSTRAINT width combined with the left and right connections below stretches the
        // button across the layout.
        layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(layoutParams);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setId(ViewCompat.generateViewId());
        layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        progressBar.setLayoutParams(layoutParams);
        progressBar.setVisibility(View.GONE);
        constraintLayout.addView(imageView);
        constraintLayout.addView(button);
        constraintLayout.addView(progressBar);
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        // The button is pinned to the bottom edge, while the image hangs from the top edge with
        // its bottom constrained to the button's top.
        set.connect(button.getId(), ConstraintSet.BOTTOM, constraintLayout.getId(), ConstraintSet.BOTTOM);
        set.connect(button.getId(), ConstraintSet.LEFT, constraintLayout.getId(), ConstraintSet.LEFT);
        set.connect(button.getId(), ConstraintSet.RIGHT, constraintLayout.getId(), ConstraintSet.RIGHT);
        set.connect(imageView.getId(), ConstraintSet.TOP, constraintLayout.getId(), ConstraintSet.TOP);
        set.connect(imageView.getId(), ConstraintSet.BOTTOM, button.getId(), ConstraintSet.TOP);
        // Connecting all four sides to the parent centres the spinner over the whole layout.
        set.connect(progressBar.getId(), ConstraintSet.TOP, constraintLayout.getId(), ConstraintSet.TOP);
        set.connect(progressBar.getId(), ConstraintSet.BOTTOM, constraintLayout.getId(), ConstraintSet.BOTTOM);
        set.connect(progressBar.getId(), ConstraintSet.RIGHT, constraintLayout.getId(), ConstraintSet.RIGHT);
        set.connect(progressBar.getId(), ConstraintSet.LEFT, constraintLayout.getId(), ConstraintSet.LEFT);
        constraintLayout.setConstraintSet(set);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constraintLayout.setEnabled(false);
                // Disabling the clicked button stops a second tap from reaching the callback
                // again.
                v.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                onSendClickListener.onCLick(SendImageMessageDialog.this);
                // Set after the callback returns, so once sending has begun a back press or an
                // outside tap no longer closes the dialog.
                setCancelable(false);
            }
        });

        // Content is set only after the click listener is attached; showing the dialog is up to
        // the caller.
        setContentView(constraintLayout);
    }
}
