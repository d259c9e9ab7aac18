/*
 * Bottom sheet dialog that shows a title with copy and share actions for one piece of text. Every
 * constructor stores the ids of the title, copy and share views and then calls init. init inflates
 * the share_copy_dialog layout, looks up the views by those ids and wires the two buttons. setText
 * supplies the text that the buttons act on.
 */
package iq.ixnolio.smartschools.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils;

public class MessageBottomSheetDialog extends BottomSheetDialog {
    public MessageBottomSheetDialog(Context context, int titleViewId, int copyViewId, int shareViewId) {
        super(context);
        titleId = titleViewId;
        copyId = copyViewId;
        shareId = shareViewId;
        init();
    }

    public MessageBottomSheetDialog(Context context, int theme, int titleViewId, int copyViewId, int shareViewId) {
        super(context, theme);
        titleId = titleViewId;
        copyId = copyViewId;
        shareId = shareViewId;
        init();
    }

    public MessageBottomSheetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, int titleViewId, int copyViewId, int shareViewId) {
        super(context, cancelable, cancelListener);
        titleId = titleViewId;
        copyId = copyViewId;
        shareId = shareViewId;
        init();
    }

    private void init(){

        // The three ids must exist in share_copy_dialog. Otherwise findViewById returns null and
        // the setOnClickListener calls below throw.
        setContentView(R.layout.share_copy_dialog);
        title = findViewById(titleId);
        copy = findViewById(copyId);
        share = findViewById(shareId);

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the text from the latest setText call, read at click time, and hides the
                // sheet after copying.
                CopyAndShareUtils.copy(getOwnerActivity(), text);
                hide();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CopyAndShareUtils.share(getOwnerActivity(), text);
                hide();
            }
        });

        // Lets the user close the sheet with the back button or by tapping outside it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public void setTitleText(String text) {
        titleText = text;
        title.setText(text);
    }

    private String titleText;

    private int titleId;

    private int copyId;

    private int shareId;

    private View copy;

    private View share;

    private AppCompatTextView title;

}
