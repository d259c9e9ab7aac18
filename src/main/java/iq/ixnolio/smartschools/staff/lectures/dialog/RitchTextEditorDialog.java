/*
 * Shows a rich-text editor in a dialog and builds its whole layout in code: a scroll view around a
 * ConstraintLayout that stacks an AREditText, an AREToolbar bound to it and a done button. The
 * initial HTML comes from the "html" argument in onViewCreated, after onCreateView has created the
 * editor. Pressing done dismisses the dialog and passes the editor's HTML to the
 * TextEditorListener. The listener is then cleared, so it is called at most once each time it is
 * set.
 */
package iq.ixnolio.smartschools.staff.lectures.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.AREToolbar;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DensityUtils;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.ScrollView;

/**
 * Marks this dialog as a Hilt entry point; injection goes through the Hilt_RitchTextEditorDialog
 * base class.
 */
@AndroidEntryPoint
public class RitchTextEditorDialog extends Hilt_RitchTextEditorDialog {
    private AREditText arEditText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the dialog opens; onStart may later replace this mode
        // with adjust-nothing.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        int padding = DensityUtils.dp2Px(8);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setPadding(padding,padding,padding,padding);
        scrollView.setBackgroundColor(Color.WHITE);
        // With fillViewport off, the content keeps its wrapped height instead of stretching to
        // fill the scroll view.
        scrollView.setFillViewport(false);
        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        // Generated ids are needed because ConstraintLayout constraints refer to views by id.
        constraintLayout.setId(View.generateViewId());
        constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        arEditText = new AREditText(getActivity());
        arEditText.setId(View.generateViewId());
        ConstraintLayout.LayoutParams editTextLParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextLParams.topToTop = constraintLayout.getId();
        editTextLParams.rightToRight = constraintLayout.getId();
        editTextLParams.leftToLeft = constraintLayout.getId();
        arEditText.setLayoutParams(editTextLParams);
        arEditText.setMinLines(1);
        // Keeps the editor at least 200 dp tall even while it is empty.
        arEditText.setMinimumHeight(DensityUtils.dp2Px(200));
        arEditText.setPadding(padding,padding,padding,padding);
        arEditText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border_l));
        AREToolbar areToolbar = new AREToolbar(getActivity());
        areToolbar.setId(View.generateViewId());
        ConstraintLayout.LayoutParams toolbarLParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The toolbar sits under the editor with an 8 dp gap and spans the full width of the
        // layout.
        toolbarLParams.topToBottom = arEditText.getId();
        toolbarLParams.rightToRight = constraintLayout.getId();
        toolbarLParams.leftToLeft = constraintLayout.getId();
        toolbarLParams.topMargin = DensityUtils.dp2Px(8);
        areToolbar.setLayoutParams(toolbarLParams);
        areToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.blue_500));
        // The toolbar and editor are linked in both directions, so the toolbar buttons act on this
        // editor.
        areToolbar.setEditText(arEditText);
        arEditText.setFixedToolbar(areToolbar);
        // The image and video insert buttons are hidden; the remaining buttons get the app's own
        // icons below.
        areToolbar.getRteInsertImage().setVisibility(View.GONE);
        areToolbar.getRteInsertVideo().setVisibility(View.GONE);
        areToolbar.getFontsizeImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_text_size));
        areToolbar.getBoldImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_bold));
        areToolbar.getItalicImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_italic));
        areToolbar.getUnderlineImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_underline));
        areToolbar.getStrikethroughImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_strikethrough));
        areToolbar.getHrImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_hr));
        areToolbar.getSubscriptImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_subscript));
        areToolbar.getSuperscriptImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_superscript));
        areToolbar.getQuoteImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_quote));
        areToolbar.getFontColorImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_color_lens));
        areToolbar.getmBackgroundImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_brush));
        areToolbar.getLinkImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_link));
        areToolbar.getRteListNumber().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_list_numbered));
        areToolbar.getRteListBullet().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_list_bulleted));
        areToolbar.getRteAlignLeft().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_align_left));
        areToolbar.getRteAlignCenter().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_align_center));
        areToolbar.getRteAlignRight().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_align_right));
        Button buttonDone = new Button(getContext());
        buttonDone.setId(View.generateViewId());
        ConstraintLayout.LayoutParams buttonLParams = new ConstraintLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLParams.topToBottom = areToolbar.getId();
        buttonDone.setLayoutParams(buttonLParams);
        // The label reads "Done".
        buttonDone.setText("تم");
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The HTML is read after dismiss, through the arEditText field, and the listener
                // is cleared afterwards so a second tap delivers nothing.
                dismiss();
                if (listener != null) {
                    listener.done(arEditText.getHtml());
                }
                listener = null;
            }
        });
        scrollView.addView(constraintLayout);
        constraintLayout.addView(arEditText);
        constraintLayout.addView(areToolbar);
        constraintLayout.addView(buttonDone);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // A null default means a missing key leaves the editor empty, because setHtml checks
            // for null.
            setHtml(getArguments().getString("html",null));
        }
    }

    /**
     * Makes a 36 dp square icon with 8 dp padding, a fresh id and the given click listener; its
     * LinearLayout params suit a LinearLayout parent.
     */
    private ImageView createIcon(@DrawableRes int icon, View.OnClickListener listener) {
        int padding = DensityUtils.dp2Px(8);
        int size = DensityUtils.dp2Px(36);
        ImageView imageView = new ImageView(getContext());
        imageView.setId(View.generateViewId());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(icon);
        imageView.setOnClickListener(listener);
        return imageView;
    }

    public interface TextEditorListener {
        void done(String html);
    }

    /**
     * Receives the HTML when done is pressed; it is cleared after one delivery, so it must be set
     * again for this instance to report another result.
     */
    private TextEditorListener listener;

    public void setListener(TextEditorListener listener) {
        this.listener = listener;
    }

    /**
     * Call only after onCreateView, because arEditText is created there; a null html leaves the
     * current text as it is.
     */
    public void setHtml(String html) {
        if (html != null) {
            arEditText.fromHtml(html);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both window calls share one try block, so if requestFeature throws, the adjust-nothing
        // soft input mode is skipped as well and the exception is ignored.
        try {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } catch (Exception e) {
        }
    }
}
