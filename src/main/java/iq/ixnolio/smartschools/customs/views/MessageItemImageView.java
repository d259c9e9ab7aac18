package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture of an image message; it shows the thumbnail and opens the full image like OpenImageView.
 */
public class MessageItemImageView extends OpenImageView {

    public MessageItemImageView(Context context) {
        super(context);
    }

    public MessageItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
