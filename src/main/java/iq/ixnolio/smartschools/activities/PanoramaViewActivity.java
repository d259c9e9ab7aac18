/*
 * Shows a panorama image in a PanoramaGLSurfaceView. It takes the image from the "url" extra, or
 * else from the local file in the "path" extra. The bitmap is loaded through Glide with a looping
 * Lottie animation as the placeholder, then handed to the view once it is ready. If neither extra
 * is present, or storage permission is denied, the activity finishes. Resume, pause and destroy
 * are forwarded to the view.
 */
package iq.ixnolio.smartschools.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.io.File;

import pl.rjuszczyk.panorama.viewer.PanoramaGLSurfaceView;

public class PanoramaViewActivity extends AppCompatActivity {

    private PanoramaGLSurfaceView panoramaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama_view);

        panoramaView = findViewById(R.id.panoramaView);

        // A non-null url takes precedence; the path extra is read only when url is missing.
        String imgUrl = getIntent().getStringExtra("url");
        LottieDrawable lottieDrawable = new LottieDrawable();
        // The composition loads asynchronously, so Glide may show the placeholder drawable before
        // its animation has been set.
        LottieComposition.Factory.fromRawFile(this, R.raw.file_download, composition -> {
            lottieDrawable.setComposition(composition);
            // The animation loops until the bitmap replaces it.
            lottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
            lottieDrawable.playAnimation();
        });
        if (imgUrl != null) {
            Glide.with(this).asBitmap().load(imgUrl)
                    .placeholder(lottieDrawable)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The decoded bitmap replaces the placeholder by becoming the panorama
                            // texture source.
                            panoramaView.setPanoramaBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            String path = getIntent().getStringExtra("path");
            if (path != null) {
                // Storage permission is requested only for the local-file case; the Glide load
                // starts only after it is granted.
                FileUtils.requestPermission(this, new FileUtils.RequestStoragePermissionListener() {
                    @Override
                    public void granted() {
                        Glide.with(PanoramaViewActivity.this).asBitmap()
                                .placeholder(lottieDrawable)
                                .load(new File(path))
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        panoramaView.setPanoramaBitmap(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    }

                    @Override
                    public void denied() {
                        // Without permission there is nothing to show, so the activity closes.
                        finish();
                    }
                });
            } else finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The surface view's rendering follows the activity lifecycle, so it is resumed and paused
        // alongside it.
        panoramaView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        panoramaView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view is reset before the activity's own teardown runs.
        panoramaView.reset();
        super.onDestroy();
    }

    private final Runnable mHidePart2Runnable = new Runnable() {
        @Override
        public void run() {
        }
    };
}
