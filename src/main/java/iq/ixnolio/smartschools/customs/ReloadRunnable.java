/*
 * Runnable posted by ImageLoadListener that loads the same url again into the activity's
 * PhotoView. It uses the drawable delivered earlier as the placeholder and cross-fades to the new
 * result, with ReloadListener attached. Before building the request it checks that the activity is
 * at least STARTED and not finishing, and returns otherwise. ReloadListener receives this instance
 * to reach the url and activity.
 */
package iq.ixnolio.smartschools.customs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

class ReloadRunnable implements Runnable {

    @Override
    public void run() {
        Log.e("ImageViewActivity","Load url "+ outer.url);

        Lifecycle.State state = outer.activity.getLifecycle().getCurrentState();

        // A run that arrives after the activity stopped or began finishing, for example when the
        // image is flung away within the 100 ms delay, fails this check and makes no request.
        boolean active = state.isAtLeast(Lifecycle.State.STARTED) && !outer.activity.isFinishing();

        if (!active)return;


        DownsampleStrategy downsampleStrategy   = DownsampleStrategy.AT_MOST;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // These are the same options as the first load, but with no error drawable. Keeping the
        // earlier drawable as placeholder means the view does not go blank while the reload runs.
        RequestOptions requestOptions = new RequestOptions().
                downsample(downsampleStrategy)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(resource)
               .skipMemoryCache(true)
                .encodeFormat(format);

        Glide.with(outer.activity).load(outer.url).apply(requestOptions)
               .transition(new DrawableTransitionOptions().crossFade())
              .listener(new ReloadListener(this))
                .into(outer.activity.imageView);
    }

    final ImageLoadListener outer ;
    /**
     * The drawable Glide delivered to ImageLoadListener, shown while the reload is in progress.
     */
    final Drawable resource ;

    ReloadRunnable(ImageLoadListener imageLoadListener, Drawable resource) {
        outer=imageLoadListener;
        this.resource=resource;
    }
}
