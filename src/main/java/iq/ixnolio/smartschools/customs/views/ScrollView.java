package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's vertical scroll view under the name its layouts and dialogs use.
 */
public class ScrollView extends android.widget.ScrollView {

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
