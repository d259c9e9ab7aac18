/*
 * Glide listener for the delayed reload. It logs the url and hides the activity's progress bar
 * whether the load succeeds or fails. It reaches the url and activity through ReloadRunnable's
 * outer ImageLoadListener. Both callbacks return false, so Glide still sets the result, or its
 * failure handling, on the target.
 */
package iq.ixnolio.smartschools.customs;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ReloadListener implements RequestListener<Drawable> {

    @Override
    public boolean onLoadFailed(@Nullable  GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e("ImageViewActivity","Failed url "+outer.outer.url);
       outer.outer.activity.progressBar.setVisibility(ProgressBar.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Log.e("ImageViewActivity","Success url "+outer.outer.url);
         outer.outer.activity.progressBar.setVisibility(ProgressBar.GONE);
        return false;
    }

    /**
     * Only the outer chain is kept; this listener holds no state of its own.
     */
    final ReloadRunnable outer ;
    ReloadListener(ReloadRunnable reloadRunnable) {
        outer=reloadRunnable;
    }
}
