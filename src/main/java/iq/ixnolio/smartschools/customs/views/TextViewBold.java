/*
 * Wraps AppCompatTextView so that each constructor ends by making the current typeface bold.
 */
package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is always drawn bold.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
        // Runs after super, so the typeface that the XML attributes set is already in place and is
        // the one made bold.
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Keeps the chosen font family and asks for its BOLD style; if the family has no bold
        // face, TextView falls back to fake bold.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
