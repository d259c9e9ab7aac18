// Stand-in for the rich text editor's AREditText (com.chinalwb.are, unserved): an EditText whose styled text goes in and out as HTML via android.text.Html.
package com.chinalwb.are;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.chinalwb.are.styles.toolbar.AREToolbar;

public class AREditText extends AppCompatEditText {

    private AREToolbar toolbar;

    public AREditText(Context context) {
        super(context);
    }

    public AREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AREditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The toolbar whose buttons style this text. */
    public void setFixedToolbar(AREToolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null && toolbar.getEditText() != this) toolbar.setEditText(this);
    }

    public String getHtml() {
        return Html.toHtml(getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    public void fromHtml(String html) {
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT));
    }
}
