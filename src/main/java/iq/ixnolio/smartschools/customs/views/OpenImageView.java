package iq.ixnolio.smartschools.customs.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, once enableOpen was called, opens its picture full screen in
 * ImageViewActivity on a click: a remote image by its "url" (and "thumb") extras, a local one by
 * its "uri" extra. The Glide loaders record here whether the last download failed.
 */
public class OpenImageView extends AppCompatImageView {

    /** The full-screen viewer, customs/ImageViewActivity, named so this view needs none of its resources. */
    private static final String IMAGE_VIEWER = "iq.ixnolio.smartschools.customs.ImageViewActivity";

    private boolean failedDownload;

    public OpenImageView(Context context) {
        super(context);
    }

    public OpenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A click opens the image at url. A null context or url leaves the view without a click.
     */
    public void enableOpen(Context context, String url) {
        enableOpen(context, null, url);
    }

    /**
     * A click opens the image at url, showing thumbUrl while it loads.
     */
    public void enableOpen(Context context, String thumbUrl, String url) {
        if (context == null || url == null) {
            setOnClickListener(null);
            return;
        }
        setOnClickListener(v -> {
            // After a failed download the viewer still opens: it fetches the url again itself.
            Intent intent = new Intent().setClassName(context, IMAGE_VIEWER);
            intent.putExtra("url", url);
            if (thumbUrl != null) intent.putExtra("thumb", thumbUrl);
            context.startActivity(intent);
        });
    }

    /**
     * A click opens the local image at uri.
     */
    public void enableOpen(Context context, Uri uri) {
        if (context == null || uri == null) {
            setOnClickListener(null);
            return;
        }
        setOnClickListener(v -> {
            Intent intent = new Intent().setClassName(context, IMAGE_VIEWER);
            intent.putExtra("uri", uri);
            context.startActivity(intent);
        });
    }

    public void setFailedDownload(boolean failedDownload) {
        this.failedDownload = failedDownload;
    }
}
