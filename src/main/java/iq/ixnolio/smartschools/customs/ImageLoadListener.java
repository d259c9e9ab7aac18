/*
 * Glide listener that, once a drawable is ready, posts a ReloadRunnable 100 ms later to load the
 * same url again, with that drawable as its placeholder. Failures are ignored. The activity and
 * url it holds are read by ReloadRunnable and ReloadListener through their outer references.
 */
package iq.ixnolio.smartschools.customs;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Drawable> {


    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        // Reload the full image shortly after, using the loaded one as placeholder
        new Handler().postDelayed(new ReloadRunnable(this,resource),100);


        // Returning false lets Glide still put the resource into the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }


    final String url ;
    final ImageViewActivity activity ;
    ImageLoadListener(ImageViewActivity imageViewActivity, String url) {
        activity=imageViewActivity;
        this.url=url;
    }
}
