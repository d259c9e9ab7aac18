// Stand-in for the rich text editor's AREToolbar (com.chinalwb.are.styles.toolbar, unserved): a row of buttons that toggle spans on the selected text of an AREditText.
package com.chinalwb.are.styles.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;

/**
 * Character buttons toggle their span over the selection; quote, bullet and the three alignments toggle
 * over the selected paragraphs; the line button inserts a line of dashes. Insert image and video do nothing.
 */
public class AREToolbar extends HorizontalScrollView {

    private interface SpanFactory {
        Object create();
    }

    private AREditText editText;
    private final LinearLayout row;
    private final ImageView fontSize, bold, italic, underline, strikethrough, hr, subscript, superscript, quote,
            fontColor, background, link, listNumber, listBullet, alignLeft, alignCenter, alignRight, insertImage,
            insertVideo;

    public AREToolbar(Context context) {
        this(context, null);
    }

    public AREToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
        fontSize = button(() -> new RelativeSizeSpan(1.5f), RelativeSizeSpan.class, false);
        bold = button(() -> new StyleSpan(Typeface.BOLD), StyleSpan.class, false);
        italic = button(() -> new StyleSpan(Typeface.ITALIC), StyleSpan.class, false);
        underline = button(UnderlineSpan::new, UnderlineSpan.class, false);
        strikethrough = button(StrikethroughSpan::new, StrikethroughSpan.class, false);
        hr = button(null, null, false);
        hr.setOnClickListener(v -> {
            if (editText == null) return;
            int at = Math.max(editText.getSelectionStart(), 0);
            editText.getEditableText().insert(at, "\n――――――――\n");
        });
        subscript = button(SubscriptSpan::new, SubscriptSpan.class, false);
        superscript = button(SuperscriptSpan::new, SuperscriptSpan.class, false);
        quote = button(QuoteSpan::new, QuoteSpan.class, true);
        // Font colour is always red and background always yellow in this stub, while the library
        // lets the user pick a colour.
        fontColor = button(() -> new ForegroundColorSpan(Color.RED), ForegroundColorSpan.class, false);
        background = button(() -> new BackgroundColorSpan(Color.YELLOW), BackgroundColorSpan.class, false);
        link = button(null, null, false);
        link.setOnClickListener(v -> {
            if (editText == null) return;
            Editable text = editText.getEditableText();
            int start = Math.max(editText.getSelectionStart(), 0), end = Math.max(editText.getSelectionEnd(), 0);
            if (start == end) return;
            final String url = text.subSequence(Math.min(start, end), Math.max(start, end)).toString().trim();
            toggle(() -> new URLSpan(url), URLSpan.class, false);
        });
        // In this stub the numbered-list button adds the same plain BulletSpan as the bullet
        // button, so rows get bullets rather than numbers, unlike the library's numbered list.
        listNumber = button(() -> new BulletSpan(), BulletSpan.class, true);
        listBullet = button(() -> new BulletSpan(), BulletSpan.class, true);
        alignLeft = button(() -> new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), AlignmentSpan.class, true);
        alignCenter = button(() -> new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), AlignmentSpan.class, true);
        alignRight = button(() -> new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), AlignmentSpan.class, true);
        insertImage = button(null, null, false);
        insertVideo = button(null, null, false);
    }

    private ImageView button(SpanFactory factory, Class<?> kind, boolean paragraph) {
        ImageView view = new ImageView(getContext());
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        int pad = size / 5;
        view.setPadding(pad, pad, pad, pad);
        row.addView(view, new LinearLayout.LayoutParams(size, size));
        if (factory != null) view.setOnClickListener(v -> toggle(factory, kind, paragraph));
        return view;
    }

    /** Removes spans of the button's kind (same style) over the range, or adds one when there was none. */
    private void toggle(SpanFactory factory, Class<?> kind, boolean paragraph) {
        if (editText == null) return;
        Editable text = editText.getEditableText();
        int start = Math.max(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        int end = Math.max(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), 0);
        if (paragraph) {
            while (start > 0 && text.charAt(start - 1) != '\n') start--;
            while (end < text.length() && text.charAt(end) != '\n') end++;
        }
        if (start == end) return;
        Object span = factory.create();
        boolean removed = false;
        for (Object old : text.getSpans(start, end, kind)) {
            if (sameStyle(old, span)) {
                text.removeSpan(old);
                removed = true;
            }
        }
        if (!removed) text.setSpan(span, start, end, paragraph ? Spanned.SPAN_PARAGRAPH : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    private static boolean sameStyle(Object a, Object b) {
        if (a instanceof StyleSpan && b instanceof StyleSpan) return ((StyleSpan) a).getStyle() == ((StyleSpan) b).getStyle();
        return a.getClass() == b.getClass() || (a instanceof AlignmentSpan && b instanceof AlignmentSpan);
    }

    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    public AREditText getEditText() {
        return editText;
    }

    public ImageView getFontsizeImageView() { return fontSize; }

    public ImageView getBoldImageView() { return bold; }

    public ImageView getItalicImageView() { return italic; }

    public ImageView getUnderlineImageView() { return underline; }

    public ImageView getStrikethroughImageView() { return strikethrough; }

    public ImageView getHrImageView() { return hr; }

    public ImageView getSubscriptImageView() { return subscript; }

    public ImageView getSuperscriptImageView() { return superscript; }

    public ImageView getQuoteImageView() { return quote; }

    public ImageView getFontColorImageView() { return fontColor; }

    public ImageView getmBackgroundImageView() { return background; }

    public ImageView getLinkImageView() { return link; }

    public ImageView getRteListNumber() { return listNumber; }

    public ImageView getRteListBullet() { return listBullet; }

    public ImageView getRteAlignLeft() { return alignLeft; }

    public ImageView getRteAlignCenter() { return alignCenter; }

    public ImageView getRteAlignRight() { return alignRight; }

    public ImageView getRteInsertImage() { return insertImage; }

    public ImageView getRteInsertVideo() { return insertVideo; }
}
