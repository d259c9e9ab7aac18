/*
 * Loads images from URL strings into ImageViews through Glide, with each request bound to a
 * Fragment or to a given View. All public loaders but loadCircleImageResource pass defaults down
 * to the eight-argument loadImage. That method turns away null or bare upload-folder URLs, turns
 * sentinel placeholder and error ids into per-call options, picks the Glide scope, and adds a
 * listener that marks an OpenImageView as failed or loaded before the load starts. The circular
 * loaders use GlideUtils.CircleCropBorder, so they share its crop and ring drawing. The static
 * option sets hold one base configuration and five variants copied from it.
 */
package iq.ixnolio.smartschools.customs.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import iq.ixnolio.smartschools.customs.R;
import iq.ixnolio.smartschools.customs.views.OpenImageView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideFrgUtils {

    /**
     * Base settings: the transformed resource is kept in the disk cache, cached bitmaps are
     * encoded as WEBP, a load gives up after 15000 ms, and the logo shows while loading and on
     * error.
     */
    private static RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .encodeFormat(Bitmap.CompressFormat.WEBP)
            .timeout(15000)
            .error(R.drawable.logo)
            .placeholder(R.drawable.logo)
            ;
    /**
     * apply copies the base settings into a fresh object, so this variant can skip the memory
     * cache without changing the base.
     */
    private static RequestOptions withoutMemoryRequestOptions = new RequestOptions().apply(requestOptions).skipMemoryCache(true);
    /**
     * Center-crops to the target size, then rounds every corner with an 8-pixel radius.
     */
    private static RequestOptions radiusRequestOptions = new RequestOptions().apply(requestOptions)
            .transforms(new CenterCrop()
                    ,new RoundedCorners(8));
    private static RequestOptions roundedRequestOptions = new RequestOptions().apply(requestOptions)
            .downsample(DownsampleStrategy.CENTER_INSIDE).apply(RequestOptions.circleCropTransform());
    /**
     * Rounds only the bottom corners (radius 32, margin 0), with no center crop first.
     */
    private static RequestOptions roundedReadRequestOptions = new RequestOptions().apply(requestOptions)
            .transforms(new RoundedCornersTransformation(32, 0, RoundedCornersTransformation.CornerType.BOTTOM));
    private static RequestOptions roundedNewsListRequestOptions = new RequestOptions().apply(requestOptions)
            .transforms(new CenterCrop()
                    ,new RoundedCorners(24));

    /**
     * Border width 0 makes CircleCropBorder draw no ring, so this is a plain circle crop with no
     * placeholder or error drawable.
     */
    public static void loadCircleImage(Fragment context, String imageUrl, ImageView imageView) {
        loadCircleImage(context, imageUrl, imageView, 0, Color.BLACK);
    }
    public static void loadCircleImage(Fragment context, String imageUrl, ImageView imageView, @NonNull int borderWidth, @NonNull int borderColor) {
        loadCircleImage(context, imageUrl, imageView, borderWidth, borderColor, 0, 0);
    }
    /**
     * Placeholder and error ids of 0 mean none; the CircleCropBorder still crops to a circle even
     * when its width is 0.
     */
    public static void loadCircleImage(Fragment context, String imageUrl, ImageView imageView, int borderWidth, int borderColor, @DrawableRes int placeholderId, @DrawableRes int errorId) {
        loadImage(context, imageUrl, imageView, placeholderId, errorId, new GlideUtils.CircleCropBorder(borderColor, borderWidth));
    }

    /**
     * Shows the looping download animation while loading and ic_error on failure; a null
     * circleCrop loads the image uncropped.
     */
    public static void loadImage(Fragment context, String imageUrl, ImageView imageView, GlideUtils.CircleCropBorder circleCrop) {
        loadImage(context, imageUrl, imageView, R.raw.file_download, R.drawable.ic_error, circleCrop);
    }

    public static void loadImage(Fragment context, String imageUrl, ImageView imageView) {
        loadImage(context, imageUrl, imageView, 0, 0, null);
    }
    /**
     * Like the three-argument loadImage, but with the download animation while loading and the
     * logo on failure.
     */
    public static void loadImageDefaults(Fragment context, String imageUrl, ImageView imageView) {
        loadImage(context, imageUrl, imageView, R.raw.file_download, R.drawable.logo, null);
    }

    public static void loadImage(Fragment context, String imageUrl, ImageView imageView,
                                 @DrawableRes int placeholderId, @DrawableRes int errorId, GlideUtils.CircleCropBorder circleCrop
    ) {
        loadImage(context,null,imageUrl,imageView,placeholderId,errorId,circleCrop,null);
    }

    /**
     * Glide takes the request's scope from the given View rather than from the fragment.
     */
    public static void loadImageToView(Fragment context, View view, String imageUrl, ImageView imageView,
                                       @DrawableRes int placeholderId, @DrawableRes int errorId, GlideUtils.CircleCropBorder circleCrop) {
        loadImage(context,view,imageUrl,imageView,placeholderId,errorId,circleCrop,null);
    }

    /**
     * Sentinel ids: placeholderId R.raw.file_download shows a looping Lottie animation, -1 shows
     * no placeholder but loads a 0.2-scale thumbnail first, 0 shows none; errorId 0 sets no error
     * drawable.
     */
    public static void loadImage(Fragment context, View view, String imageUrl, ImageView imageView,
                                 @DrawableRes int placeholderId, @DrawableRes int errorId, GlideUtils.CircleCropBorder circleCrop,
                                 RequestListener<Drawable> requestListener
    ) {

        // Null URLs and URLs ending in the upload folder with no file name never reach Glide. For
        // these, the error drawable, if any, is set directly and the caller's listener gets
        // onLoadFailed with null exception, model and target. For example, a URL ending in
        // uploads/ stops here, while one ending in uploads/a.png goes on.
        if(imageUrl == null || imageUrl.endsWith("uploads//") || imageUrl.endsWith("uploads/")){
            Log.e("onError","fragment : " + context.getClass().getName() + "  " + imageUrl);
            if (errorId != 0) imageView.setImageResource(errorId);
            if(requestListener!=null){
                requestListener.onLoadFailed(null,null,null,true);
            }
            return;
        }

        // These options are built fresh on each call, and only disk caching is set before the
        // sentinel checks below.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        if (placeholderId == R.raw.file_download) {
            // Glide gets this drawable at once, but it stays empty until the composition loads
            // asynchronously, then loops forever. If the fragment has no context, no composition
            // is loaded and the placeholder stays blank.
            LottieDrawable mLottieDrawable = new LottieDrawable();
            if (context.getContext() != null) {
                LottieComposition.Factory.fromRawFile(context.getContext(), R.raw.file_download, new OnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(LottieComposition composition) {
                        mLottieDrawable.setComposition(composition);
                        mLottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
                        mLottieDrawable.playAnimation();
                    }
                });
            }
            options = options.placeholder(mLottieDrawable);
        } else if (placeholderId != -1 && placeholderId != 0) {
            options = options.placeholder(placeholderId);
        }

        if (errorId != 0) options = options.error(errorId);
        // circleCrop() is set first, then the CircleCropBorder, which itself circle-crops before
        // drawing its ring.
        if (circleCrop != null)
            options = (options).circleCrop().transform(circleCrop);

        // Without a View, the request follows this fragment's lifecycle and is paused or cleared
        // with it.
        RequestBuilder<Drawable> requestBuilder = (view!=null? Glide.with(view) : Glide.with(context))
                .load(Uri.parse(imageUrl)).apply(options)
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide go on to set its error drawable, or the
                    // placeholder when there is none.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.e("load failed ", imageUrl + " " + (e != null ? e.getMessage() : ""));
                        // The flag on OpenImageView records whether the latest load failed;
                        // onResourceReady clears it.
                        if (imageView instanceof OpenImageView) {
                            ((OpenImageView) imageView).setFailedDownload(true);
                        }
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView instanceof OpenImageView) {
                            ((OpenImageView) imageView).setFailedDownload(false);
                        }
                        return false;
                    }
                });
        // With placeholder -1, a copy at 0.2 of the target size loads alongside the full image and
        // shows until the full image arrives.
        if (placeholderId == -1) {
            requestBuilder = requestBuilder.thumbnail(0.2f);
        } else {
            int logoImage = R.drawable.logo;
        }

        // Glide's listener() replaces the listener set above, so when a caller passes a listener,
        // this request no longer updates the OpenImageView flag.
        if (requestListener != null) {
            requestBuilder = requestBuilder.listener(requestListener);
        }

        // into() clears any earlier Glide request on this ImageView before starting this one.
        requestBuilder.into(imageView);
    }

    /**
     * Loads a drawable resource id rather than a URL, with the bordered circle crop. It skips the
     * URL guard and sets no placeholder or error drawable.
     */
    public static void loadCircleImageResource(Fragment context, int imageRes, ImageView imageView, int border, int borderColor
    ) {
        RequestOptions options = new RequestOptions().circleCrop().transform(new GlideUtils.CircleCropBorder(borderColor, border));
        Glide.with(context)
                .load(imageRes).apply(options)
                .into(imageView);
    }

}
