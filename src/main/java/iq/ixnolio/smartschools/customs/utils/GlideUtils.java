/*
 * Loads images into ImageViews through Glide with requests bound to a Context or a given View, and
 * defines CircleCropBorder, the circle crop with a colored ring that the circular loaders here and
 * in GlideFrgUtils use. All loaders but loadCircleImageResource pass down to the eight-argument
 * loadImage. That method turns away null or bare upload-folder URLs, turns sentinel placeholder
 * and error ids into options, and adds a listener that marks OpenImageView success or failure. It
 * also shows the logo on failure before starting the load. CircleCropBorder builds equals,
 * hashCode and its disk cache key from width and color, so Glide caches each border style
 * separately.
 */
package iq.ixnolio.smartschools.customs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import iq.ixnolio.smartschools.customs.R;
import iq.ixnolio.smartschools.customs.views.OpenImageView;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    /**
     * Base settings: the transformed resource is kept in the disk cache, cached bitmaps are
     * encoded as WEBP, a load times out after 15000 ms, and the logo shows while loading and on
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
     * apply copies the base into a new object, so each variant can add its change, here skipping
     * the memory cache, without altering the base.
     */
    private static RequestOptions withoutMemoryRequestOptions = new RequestOptions().apply(requestOptions).skipMemoryCache(true);
    private static RequestOptions radiusRequestOptions = new RequestOptions().apply(requestOptions)
            .transforms(new CenterCrop()
                    ,new RoundedCorners(8));
    /**
     * Downsamples to fit inside the target, then crops to a circle.
     */
    private static RequestOptions roundedRequestOptions = new RequestOptions().apply(requestOptions)
            .downsample(DownsampleStrategy.CENTER_INSIDE).apply(RequestOptions.circleCropTransform());
    /**
     * Rounds only the bottom corners with radius 32 and margin 0; the 24-radius variant below
     * center-crops first.
     */
    private static RequestOptions roundedReadRequestOptions = new RequestOptions().apply(requestOptions)
            .transforms(new RoundedCornersTransformation(32, 0, RoundedCornersTransformation.CornerType.BOTTOM));
    private static RequestOptions roundedNewsListRequestOptions = new RequestOptions().apply(requestOptions)
            .transforms(new CenterCrop()
                    ,new RoundedCorners(24));

    /**
     * Width 0 means CircleCropBorder draws no ring; the placeholder and error ids both become 0,
     * meaning none.
     */
    public static void loadCircleImage(Context context, String imageUrl, ImageView imageView) {
        loadCircleImage(context, imageUrl, imageView, 0, Color.BLACK);
    }
    public static void loadCircleImage(Context context, String imageUrl, ImageView imageView, @NonNull int borderWidth, @NonNull int borderColor) {
        loadCircleImage(context, imageUrl, imageView, borderWidth, borderColor, 0, 0);
    }
    /**
     * Note the argument order: CircleCropBorder takes color before width, the reverse of this
     * method.
     */
    public static void loadCircleImage(Context context, String imageUrl, ImageView imageView, int borderWidth, int borderColor, @DrawableRes int placeholderId, @DrawableRes int errorId) {
        loadImage(context, imageUrl, imageView, placeholderId, errorId, new CircleCropBorder(borderColor, borderWidth));
    }

    /**
     * Shows the looping download animation while loading and ic_error on failure; a null
     * circleCrop leaves the image uncropped.
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView, CircleCropBorder circleCrop) {
        loadImage(context, imageUrl, imageView, R.raw.file_download, R.drawable.ic_error, circleCrop);
    }

    /**
     * Plain load with no placeholder, no error drawable and no crop.
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        loadImage(context, imageUrl, imageView, 0, 0, null);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView,
                                 @DrawableRes int placeholderId, @DrawableRes int errorId, CircleCropBorder circleCrop
    ) {
        loadImage(context,null,imageUrl,imageView,placeholderId,errorId,circleCrop,null);
    }

    /**
     * Glide takes the request's scope from the given View rather than from the Context.
     */
    public static void loadImageToView(Context context,View view, String imageUrl, ImageView imageView,
                                       @DrawableRes int placeholderId, @DrawableRes int errorId, CircleCropBorder circleCrop) {
        loadImage(context,view,imageUrl,imageView,placeholderId,errorId,circleCrop,null);
    }

    /**
     * Sentinel ids: placeholderId R.raw.file_download shows a looping Lottie animation, -1 shows
     * none but requests a 0.2-scale thumbnail, 0 shows none; errorId 0 sets no error drawable. A
     * caller's requestListener replaces the built-in one, because Glide's listener() replaces
     * rather than adds.
     */
    public static void loadImage(Context context,View view, String imageUrl, ImageView imageView,
                                 @DrawableRes int placeholderId, @DrawableRes int errorId, CircleCropBorder circleCrop,
                                 RequestListener<Drawable> requestListener
    ) {
        // A null URL, or one ending in uploads/ or uploads// with no file name, is treated as a
        // failure without a Glide request. The error drawable is set directly when given, and the
        // caller's listener gets onLoadFailed with null exception, model and target and
        // isFirstResource true.
        if(imageUrl == null || imageUrl.endsWith("uploads//") || imageUrl.endsWith("uploads/")){
            Log.e("onError","context : " + context.getClass().getName() + "  " + imageUrl);
            if (errorId != 0) imageView.setImageResource(errorId);
            if(requestListener!=null){
                requestListener.onLoadFailed(null,null,null,true);
            }
            return;
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        if (placeholderId == R.raw.file_download) {
            // The composition loads asynchronously from the raw resource; until it arrives the
            // placeholder draws nothing, and afterwards it loops forever.
            LottieDrawable mLottieDrawable = new LottieDrawable();

            LottieComposition.Factory.fromRawFile(
                    context, R.raw.file_download, new OnCompositionLoadedListener() {
                        @Override
                        public void onCompositionLoaded(LottieComposition composition) {
                            mLottieDrawable.setComposition(composition);
                            mLottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
                            mLottieDrawable.playAnimation();
                        }
                    }
            );

            options = options.placeholder(mLottieDrawable);
        } else if (placeholderId != -1 && placeholderId != 0) {
            options = options.placeholder(placeholderId);
        }

        if (errorId != 0) options = options.error(errorId);
        // The CircleCropBorder set after circleCrop() does its own circle crop before drawing the
        // ring.
        if (circleCrop != null)
            options = (options).circleCrop().transform(circleCrop);

        // Without a View, Glide scopes the request to the Context: an Activity's lifecycle, or the
        // whole app for the application context.
        RequestBuilder<Drawable> requestBuilder = (view!=null? Glide.with(view) : Glide.with(context))
                .load(Uri.parse(imageUrl)).apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.e("load failed ", imageUrl + " " + (e != null ? e.getMessage() : ""));
                        if (imageView instanceof OpenImageView) {
                            ((OpenImageView) imageView).setFailedDownload(true);
                            // Runs before Glide updates the target. With no error or placeholder
                            // drawable, returning true keeps this logo; otherwise Glide then sets
                            // its own failure drawable over it.
                            imageView.setImageResource(R.drawable.logo);
                            // Example: errorId 0 with placeholder -1 returns true and the logo
                            // stays; with placeholder R.raw.file_download it returns false and the
                            // Lottie drawable replaces the logo.
                            return errorId == 0 && (placeholderId == 0 || placeholderId == -1);
                        }
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A successful load clears the failure flag set by an earlier failed load.
                        if (imageView instanceof OpenImageView) {
                            ((OpenImageView) imageView).setFailedDownload(false);
                        }
                        return false;
                    }
                });
        // With placeholder -1, a copy at 0.2 of the target size shows until the full image is
        // ready.
        if (placeholderId == -1) {
            requestBuilder = requestBuilder.thumbnail(0.2f);
        } else {
            int logoImage = R.drawable.logo;
        }

        if (requestListener != null) {
            requestBuilder = requestBuilder.listener(requestListener);
        }

        // into() clears any earlier Glide request on this ImageView first.
        requestBuilder.into(imageView);
    }

    /**
     * Loads a drawable resource id with the bordered circle crop, scoped to the Context. It skips
     * the URL guard and sets no placeholder or error drawable.
     */
    public static void loadCircleImageResource(Context context, int imageRes, ImageView imageView, int border, int borderColor
    ) {
        RequestOptions options = new RequestOptions().circleCrop().transform(new CircleCropBorder(borderColor, border));
        Glide.with(context)
                .load(imageRes).apply(options)
                .into(imageView);
    }

    /**
     * Crops to a circle, then draws a ring of borderColor that is borderWidth pixels wide just
     * outside the image. The result grows by twice the width on each axis.
     */
    public static class CircleCropBorder extends BitmapTransformation {
        /**
         * VERSION is part of ID, so raising it changes the disk cache key and stops reuse of
         * results cached with older drawing.
         */
        private static final int VERSION = 1;
        private static final String ID = "iq.ixnolio.smartschools.customs.utils.GlideUtils.CircleCropBorder." + VERSION;
        /**
         * CHARSET comes from Glide's Key interface; these bytes start the disk cache key.
         */
        private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

        private int borderWidth;
        private int borderColor;

        public CircleCropBorder(int borderColor, int borderWidth) {
            this.borderColor = borderColor;
            this.borderWidth = borderWidth;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // TransformationUtils.circleCrop returns a square with sides equal to the smaller of
            // outWidth and outHeight, so the final bitmap exceeds that size by 2 * borderWidth.
            return addBorderToCircularBitmap(TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight));
        }

        @Override
        public boolean equals(Object o) {
            // Two instances with equal width and color produce the same output, so Glide can treat
            // them as the same cache key; hashCode and updateDiskCacheKey read the same two
            // fields.
            return o instanceof CircleCropBorder
                    && ((CircleCropBorder) o).borderWidth == borderWidth
                    && ((CircleCropBorder) o).borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + 31 * (borderWidth * 31 + borderColor);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
            // Eight bytes hold width, then color, as big-endian ints.
            messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
        }

        protected Bitmap addBorderToCircularBitmap(Bitmap srcBitmap) {
            // The width is used for both sides because the input is the square from circleCrop.
            // Example: a 100x100 input with border 4 gives 108x108, with the image drawn at 4,4.
            Bitmap dstBitmap = Bitmap.createBitmap(
                    srcBitmap.getWidth() + borderWidth * 2,
                    srcBitmap.getWidth() + borderWidth * 2,
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(dstBitmap);
            canvas.drawBitmap(srcBitmap, borderWidth, borderWidth, null);

            Paint paint = new Paint();
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setAntiAlias(true);
            // Width 0 draws no ring, leaving a plain circle crop at the input size.
            if (borderWidth > 0) {
                // The stroke is centered on the radius. For 108 pixels and border 4, the radius is
                // 52 and the ring spans 50 to 54 from the center, just outside the image's
                // 50-pixel circle.
                canvas.drawCircle(
                        canvas.getWidth()/2F, canvas.getWidth()/2F, canvas.getWidth()/2F - (borderWidth/2F), paint
                );
            }

            // The circle-cropped intermediate is no longer needed, because only the bordered copy
            // is returned.
            srcBitmap.recycle();

            return dstBitmap;
        }
    }

}
