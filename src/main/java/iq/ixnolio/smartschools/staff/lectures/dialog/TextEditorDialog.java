/*
 * Shows a rich-text editor inside a dialog fragment whose whole layout is built in code. The
 * layout is a scrolling container holding the editor, a formatting toolbar linked to that editor,
 * and a done button. Initial content comes from an "html" argument in onViewCreated, or from
 * setHtml once the view exists. Pressing done closes the dialog and passes the editor's HTML to
 * the registered TextEditorListener, then drops the listener.
 */
package iq.ixnolio.smartschools.staff.lectures.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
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
 * The Hilt_TextEditorDialog base class, together with this annotation, lets Hilt inject
 * dependencies into the fragment.
 */
@AndroidEntryPoint
public class TextEditorDialog extends Hilt_TextEditorDialog {
    /**
     * Set only in onCreateView, and read later by setHtml and by the done handler.
     */
    private AREditText arEditText;
    /**
     * Receives the HTML when done is pressed. While it is null, pressing done only closes the
     * dialog.
     */
    private TextEditorListener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the dialog first appears, until the user taps into
        // the editor.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        int padding = DensityUtils.dp2Px(8);
        ScrollView dialog = new ScrollView(getContext());
        ViewGroup.LayoutParams dialogParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setLayoutParams(dialogParams);
        dialog.setPadding(padding,padding,padding,padding);
        dialog.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.colorBackground));
        // With false, the scroll content keeps its wrapped height instead of being stretched to
        // fill the dialog.
        dialog.setFillViewport(false);

        ConstraintLayout mainLayout = new ConstraintLayout(requireContext());
        // ConstraintLayout constraints refer to views by id, so the parent and every child need a
        // generated id before any constraint names them.
        mainLayout.setId(View.generateViewId());
        ViewGroup.LayoutParams mainLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(mainLayoutParams);

        arEditText = new AREditText(getActivity());
        arEditText.setId(View.generateViewId());
        ConstraintLayout.LayoutParams arEditTextParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the editor to the top and both sides of the parent, so the toolbar and button stack
        // beneath it.
        arEditTextParams.topToTop = mainLayout.getId();
        arEditTextParams.rightToRight = mainLayout.getId();
        arEditTextParams.leftToLeft = mainLayout.getId();
        arEditText.setLayoutParams(arEditTextParams);
        arEditText.setMinLines(1);
        // Gives the editor a usable writing area even when it is empty, since setMinLines(1) alone
        // would let it shrink to one line.
        arEditText.setMinimumHeight(DensityUtils.dp2Px(200));
        arEditText.setPadding(padding,padding,padding,padding);
        arEditText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.st_bg_border_l));

        AREToolbar toolbar = new AREToolbar(getActivity());
        toolbar.setId(View.generateViewId());
        ConstraintLayout.LayoutParams toolbarParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the toolbar directly below the editor, 8dp down, so it moves as the editor grows.
        toolbarParams.topToBottom = arEditText.getId();
        toolbarParams.rightToRight = mainLayout.getId();
        toolbarParams.leftToLeft = mainLayout.getId();
        toolbarParams.topMargin = DensityUtils.dp2Px(8);
        toolbar.setLayoutParams(toolbarParams);
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimaryVariant));
        // The link runs both ways: the toolbar applies its styles to this editor, and the editor
        // reports its fixed toolbar. Both calls are needed for the formatting buttons to act on
        // this text.
        toolbar.setEditText(arEditText);
        arEditText.setFixedToolbar(toolbar);

        // Image and video insertion are hidden, so only text formatting, links, lists and
        // alignment stay available.
        toolbar.getRteInsertImage().setVisibility(View.GONE);
        toolbar.getRteInsertVideo().setVisibility(View.GONE);

        //Icons
        toolbar.getFontsizeImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_text_size));
        toolbar.getBoldImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_bold));
        toolbar.getItalicImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_italic));
        toolbar.getUnderlineImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_underline));
        toolbar.getStrikethroughImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_strikethrough));
        toolbar.getHrImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_hr));
        toolbar.getSubscriptImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_subscript));
        toolbar.getSuperscriptImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_superscript));
        toolbar.getQuoteImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_quote));
        toolbar.getFontColorImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_color_lens));
        toolbar.getmBackgroundImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_brush));
        toolbar.getLinkImageView().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_link));
        toolbar.getRteListNumber().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_list_numbered));
        toolbar.getRteListBullet().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_list_bulleted));
        toolbar.getRteAlignLeft().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_align_left));
        toolbar.getRteAlignCenter().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_align_center));
        toolbar.getRteAlignRight().setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.te_ic_align_right));

        Button btnDone = new Button(getContext());
        btnDone.setId(View.generateViewId());
        ConstraintLayout.LayoutParams btnDoneParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The button sits below the toolbar and is aligned to the right edge only, so it keeps its
        // wrapped width.
        btnDoneParams.topToBottom = toolbar.getId();
        btnDoneParams.rightToRight = mainLayout.getId();
        btnDone.setLayoutParams(btnDoneParams);
        btnDone.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(),R.color.colorPrimaryVariant));
        btnDone.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnPrimary));
        btnDone.setText("تم");

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The HTML is read from the arEditText field after dismiss. Clearing the listener
                // after the call means a repeated click cannot deliver the result a second time.
                dismiss();
                if(listener != null){
                    listener.done(arEditText.getHtml());
                }
                listener = null;
            }
        });

        // The ScrollView holds only mainLayout. The three children go into mainLayout, and their
        // constraints refer to its id.
        dialog.addView(mainLayout);
        mainLayout.addView(arEditText);
        mainLayout.addView(toolbar);
        mainLayout.addView(btnDone);

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing "html" argument yields null, which setHtml ignores, so the editor starts
        // empty.
        if(getArguments() != null){
            setHtml(getArguments().getString("html",null));
        }
    }

    private ImageView createIcon(int resId, View.OnClickListener l){
        int padding = DensityUtils.dp2Px(8);
        int size = DensityUtils.dp2Px(36);
        ImageView imageView = new ImageView(getContext());
        imageView.setId(View.generateViewId());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,size);
        imageView.setLayoutParams(params);
        imageView.setPadding(padding,padding,padding,padding);
        imageView.setImageResource(resId);
        imageView.setOnClickListener(l);
        return imageView;
    }

    public void setListener(TextEditorListener listener){
        this.listener = listener;
    }

    /**
     * Replaces the editor content with the parsed HTML, and null leaves it unchanged. It depends
     * on arEditText, so it must not be called before onCreateView has run.
     */
    public void setHtml(String html){
        if(html != null){
            arEditText.fromHtml(html);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        try {
            // This replaces the soft-input mode set in onCreateView, so while the dialog is
            // showing the window neither resizes nor pans for the keyboard.
            getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
    }

    /**
     * The callback that receives the editor's content as an HTML string when done is pressed.
     */
    public interface TextEditorListener{
        void done(String html);
    }
}
