/*
 * Shows a bottom sheet with a title view and copy and share controls, all found in the
 * share_copy_dialog layout by ids the caller passes in. Each constructor stores the three ids and
 * then runs init, which depends on them already being set. Callers supply the text with setText
 * before a tap. Either control then hands that text to CopyAndShareUtils and hides the sheet.
 */
package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import iq.ixnolio.smartschools.customs.R;
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils;

public class ShareCopyBottomSheetDialog extends BottomSheetDialog {

    private AppCompatTextView title ;
    private View
    share , copy ;
    private String titleText , text ;
    private int
    titleId , copyId , shareId ;


    public ShareCopyBottomSheetDialog(
            @NonNull Context context
            ,@IdRes int titleId
            ,@IdRes int copyId
            ,@IdRes int shareId) {

        super(context);
        this.titleId = titleId;
        this.copyId = copyId;
        this.shareId = shareId;

        // init reads the three id fields, so it has to run after they are assigned.
        init();
    }

    public ShareCopyBottomSheetDialog(
            @NonNull Context context
            ,int theme
            ,@IdRes int titleId
            ,@IdRes int copyId
            ,@IdRes int shareId) {

        super(context, theme);

        this.titleId = titleId;
        this.copyId = copyId;
        this.shareId = shareId;

        init();
    }

    public ShareCopyBottomSheetDialog(
            @NonNull Context context
            ,boolean cancelable
            ,DialogInterface.OnCancelListener cancelListener
            ,@IdRes int titleId
            ,@IdRes int copyId
            ,@IdRes int shareId) {

        super(context, cancelable, cancelListener);

        this.titleId = titleId;
        this.copyId = copyId;
        this.shareId = shareId;

        init();
    }

    private void init(){

        setContentView(R.layout.share_copy_dialog);

        // Each id must name a view inside share_copy_dialog. A copy or share id that is not found
        // gives null, and the setOnClickListener calls below then throw NullPointerException.
        title = findViewById(titleId);
        copy = findViewById(copyId);
        share = findViewById(shareId);

        copy.setOnClickListener(v -> {
            // The text field is read at tap time, not when the listener is created, so a later
            // setText changes what gets copied.
            CopyAndShareUtils.copy(getContext(), text);

            // hide() takes the sheet off screen without dismissing it.
            hide();
        });

        share.setOnClickListener(v -> {
            // As with copy, the text shared is whatever setText stored last.
            CopyAndShareUtils.share(getContext(), text);
            hide();
        });

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setTitleText(String titleText){
        this.titleText = titleText;

        // Uses the title view found in init; the string is also kept in titleText.
        title.setText(titleText);
    }

    public void setText(String text){
        // Only stores the string for the copy and share listeners; nothing on screen shows it.
        this.text = text;
    }

}
