/*
 * Binds the st_dialog_qrcode layout, whose FrameLayout root holds a close button, three image
 * views, a ConstraintLayout, an inner FrameLayout and a text view for the student code. inflate
 * builds the view tree and passes it to bind. bind fetches seven child views by id in a fixed
 * order and returns a binding only when all are present; otherwise it throws with the first
 * missing view's resource name.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import iq.ixnolio.smartschools.R;

public final class StDialogQrcodeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnCloseDialog;

    @NonNull
    public final AppCompatImageView copyCode;

    @NonNull
    public final AppCompatImageView ivStudentQrcode;

    /**
     * Typed as ConstraintLayout, so the view under R.id.print must be one, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout print;

    /**
     * A FrameLayout found by id among the root's descendants, separate from rootView, which is
     * also a FrameLayout.
     */
    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final AppCompatImageView saveCode;

    @NonNull
    public final AppCompatTextView txtStudentCode;

    /**
     * Private; bind is the only caller and supplies all eight views non-null.
     */
    private StDialogQrcodeBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnCloseDialog, @NonNull AppCompatImageView copyCode,
            @NonNull AppCompatImageView ivStudentQrcode, @NonNull ConstraintLayout print,
            @NonNull FrameLayout progress, @NonNull AppCompatImageView saveCode,
            @NonNull AppCompatTextView txtStudentCode) {
        this.rootView = rootView;
        this.btnCloseDialog = btnCloseDialog;
        this.copyCode = copyCode;
        this.ivStudentQrcode = ivStudentQrcode;
        this.print = print;
        this.progress = progress;
        this.saveCode = saveCode;
        this.txtStudentCode = txtStudentCode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root is left detached with no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.st_dialog_qrcode, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StDialogQrcodeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. If txt_student_code is the only view missing, the first
        // six checks pass, id ends as R.id.txt_student_code, and the message names that view.
        int id;
        missingId:
        {
            id = R.id.btn_close_dialog;
            AppCompatButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseDialog != null) {
                id = R.id.copy_code;
                AppCompatImageView copyCode = ViewBindings.findChildViewById(rootView, id);
                if (copyCode != null) {
                    id = R.id.iv_student_qrcode;
                    AppCompatImageView ivStudentQrcode = ViewBindings.findChildViewById(rootView, id);
                    if (ivStudentQrcode != null) {
                        id = R.id.print;
                        ConstraintLayout print = ViewBindings.findChildViewById(rootView, id);
                        if (print != null) {
                            id = R.id.progress;
                            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
                            if (progress != null) {
                                id = R.id.save_code;
                                AppCompatImageView saveCode = ViewBindings.findChildViewById(rootView, id);
                                if (saveCode != null) {
                                    id = R.id.txt_student_code;
                                    AppCompatTextView txtStudentCode = ViewBindings.findChildViewById(rootView, id);
                                    if (txtStudentCode != null) {
                                        // Casting rootView assumes the layout root is a
                                        // FrameLayout; any other root type throws
                                        // ClassCastException.
                                        return new StDialogQrcodeBinding((FrameLayout) rootView,
                                                btnCloseDialog, copyCode, ivStudentQrcode, print,
                                                progress, saveCode, txtStudentCode);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Runs only after break leaves the labeled block, which happens when a lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
