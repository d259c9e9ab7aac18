package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The cover image of a library document, lecture or answer file; it can open full screen like OpenImageView.
 */
public class LibraryImageView extends OpenImageView {

    public LibraryImageView(Context context) {
        super(context);
    }

    public LibraryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LibraryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
