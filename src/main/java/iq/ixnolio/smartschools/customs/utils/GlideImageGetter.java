/*
 * Supplies images for HTML text in a TextView. getDrawable returns an empty drawable at once and
 * starts a Glide load; the placeholder, result or error drawable is later put inside that empty
 * drawable. The inner class is both the drawable that Html embeds and the Glide target, and it
 * scales what it holds to the TextView's inner width at the image's aspect ratio. After resizing,
 * it sets the TextView's text again so the text is laid out anew. The options are fixed per
 * getter: a 1000-pixel override, JPEG disk encoding, and the logo as placeholder and error.
 */
package iq.ixnolio.smartschools.customs.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import iq.ixnolio.smartschools.customs.R;

public class GlideImageGetter implements Html.ImageGetter {

    private TextView textView;

    private RequestOptions requestOptions;


    public GlideImageGetter(TextView target) {
        textView = target;
        // override(1000) gives Glide a fixed 1000 by 1000 size, so the load starts without asking
        // the target for its size.
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .encodeFormat(Bitmap.CompressFormat.JPEG)
                .error(R.drawable.logo)
                .override(1000).placeholder(R.drawable.logo);

    }

    @Override
    public Drawable getDrawable(String source) {

        // Each image gets its own target; Html keeps this object, so later changes to its bounds
        // show up in the text.
        BitmapDrawablePlaceHolder mDrawable = new BitmapDrawablePlaceHolder();

        Glide.with(textView).load(source)
                .apply(requestOptions)
                .into(mDrawable);

        return mDrawable;

    }

    /**
     * An empty BitmapDrawable that draws whatever drawable Glide last delivered and ignores
     * Glide's request and size bookkeeping.
     */
    private class BitmapDrawablePlaceHolder extends BitmapDrawable implements Target<Drawable> {

        protected Drawable drawable;

        @Override
        public void draw(final Canvas canvas) {
            // Nothing is drawn until Glide delivers a drawable; checking bounds on every draw
            // corrects the size once the TextView has its real width.
            if (drawable != null) {
                checkBounds();
                drawable.draw(canvas);
            }
        }

        public void setDrawable(Drawable drawable) {
            // Null drawables, such as a clear or failure with no drawable, are ignored, so the
            // last drawable shown stays.
            if (drawable != null) {
                this.drawable = drawable;
                checkBounds();
            }
        }

        /**
         * Example: an 800x400 image gives ratio 2. In a 1000-wide TextView with 20 padding on each
         * side, width is 960 and height 480. The outer bounds become 0,0,1000,480, the center is
         * 500, and the image spans 20 to 980. The text is reset only when the bounds change, so
         * the redraw it causes does not repeat it.
         */
        private void checkBounds() {

            float ratio = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
            float padding = textView.getPaddingRight() + textView.getPaddingLeft();
            float width = textView.getWidth() - padding;

            int height = (int) (width / ratio);

            if (getBounds().right != textView.getWidth() || getBounds().bottom != height) {

                setBounds(0, 0, textView.getWidth(), height);


                int center = (int) (getBounds().right / 2.0f);
                int marginFromCenter = (int) (width / 2.0f);

                int left = center - marginFromCenter;
                int right = center + marginFromCenter;

                drawable.setBounds(left, 0, right, height);
                textView.setText(textView.getText());
            }
        }


        @Override
        public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
            setDrawable(resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            setDrawable(errorDrawable);
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            setDrawable(placeholder);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            setDrawable(placeholder);
        }

        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {

        }

        @Nullable
        @Override
        public Request getRequest() {
            return null;
        }

        /**
         * Left empty because the override in the options already gives Glide a size.
         */
        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void setRequest(@Nullable Request request) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }
    }
}
