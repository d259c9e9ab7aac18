/*
 * Full-screen image viewer that shows either a remote image from the "url" extra, loaded by Glide
 * behind a looping Lottie placeholder, or a local image from the "uri" extra. A FlingLayout lets
 * the user swipe the image away: the background fades as it moves, and the activity finishes on
 * dismiss. The download icon calls tryDownload. On Android Q and later, or once storage permission
 * is granted, that calls download; otherwise it asks for permission, and
 * onRequestPermissionsResult calls download on a grant. download hands the url to the system
 * DownloadManager with a DCIM destination.
 */
package iq.ixnolio.smartschools.customs;

import android.Manifest;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chuross.flinglayout.FlingLayout;

import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.utils.Tools;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class ImageViewActivity extends AppCompatActivity {
    /**
     * imageView and progressBar are package-private so that ReloadRunnable and ReloadListener can
     * reach them through the activity.
     */
    PhotoView imageView;
    ProgressBar progressBar ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

         imageView =  findViewById(R.id.imageView);
         progressBar =  findViewById(R.id.progressBar);
        final View view = findViewById(R.id.backView);
        final FlingLayout flingLayout = findViewById(R.id.flingLayout);
        flingLayout.setDismissListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Kotlin Unit lambdas called from Java can return null here, since the result is
                // not used as a value.
                finish();
                return null;
            }
        });
        flingLayout.setPositionChangeListener(new Function3<Integer, Integer, Float, Unit>() {
            @Override
            public Unit invoke(Integer direction, Integer gravity, Float ratio) {
                // The background fades in step with the drag ratio: a ratio of 0.25 leaves an
                // alpha of 0.75.
                view.setAlpha(1f - ratio);
                return null;
            }
        });
        // Dragging is disabled while more than one finger is down so pinch-zoom works
        flingLayout.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN)
                        && event.getPointerCount() > 1) {
                    flingLayout.setDragEnabled(false);
                }
                else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                    flingLayout.setDragEnabled(true);
                }
                // Returning false leaves the event to the FlingLayout's own handling, so drag and
                // zoom still receive it.
                return false;
            }
        });


        ImageView download_btn = findViewById(R.id.download_icon);
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryDownload();
            }
        });


        // The url extra selects remote mode. Without it, the uri is shown and the download button
        // is hidden, because download only works from the url extra.
        if (getIntent().hasExtra("url")){
            String url = getIntent().getStringExtra("url");
            String thumb_url = getIntent().getStringExtra("thumb");

            // The composition loads asynchronously, so the placeholder may be blank until it
            // arrives. A null composition leaves it blank.
            final LottieDrawable lottieDrawable = new LottieDrawable();
            LottieComposition.Factory.fromRawFile(this, R.raw.file_download, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    if (composition==null) {
                        return;
                    }

                    lottieDrawable.setComposition(composition);
                    lottieDrawable.playAnimation();

                    lottieDrawable.setRepeatCount(LottieDrawable.INFINITE);

                }
            });

            final DownsampleStrategy downsampleStrategy = DownsampleStrategy.AT_MOST;
            final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            final int NULL_REPLACEMENT = R.drawable.ic_error;
            // The full image is downsampled to fit the view. Only the decoded resource is cached
            // on disk, encoded as JPEG, and the memory cache is skipped. ic_error is shown on
            // failure.
            RequestOptions requestOptions = new RequestOptions().
                    downsample(downsampleStrategy)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .error(NULL_REPLACEMENT)
                    .placeholder(lottieDrawable)
                    .encodeFormat(format);


            // The Lottie placeholder shows progress in this mode, so the progress bar is hidden
            // right away.
            progressBar.setVisibility(ProgressBar.GONE);
            Glide.with(this).load(url).apply(requestOptions).into(imageView);
        }else {
            download_btn.setVisibility(View.GONE);
            Uri uri = getIntent().getParcelableExtra("uri");

            imageView.setImageURI(uri);
        }


    }

    private void download(){

        // If the system download manager is unavailable, a cancelable dialog is shown and nothing
        // is downloaded.
        if(!Tools.idDownloadManagerAvailable(getApplicationContext())){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true).setMessage("برنامج مدير التحميلات معطل في جهازك يرجى تفعيله لتحميل الصورة").create().show();
            return;
        }

        String mUrl = null ;
        if (getIntent().hasExtra("url")){
            mUrl  = getIntent().getStringExtra("url");
        }
        // With no url extra there is nothing to enqueue.
        if (mUrl==null)return;

        Toasts.INSTANCE.info(this,"جار التحميل",false);

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrl));

        request.setTitle(getResources().getString(R.string.app_name));
        // ".png" is used whenever the last path segment has no usable extension.
        String extention = ".png";
        // The extension keeps its dot: ".../photo.jpg" gives ".jpg". The check lastPoint > 0 rules
        // out a last path segment with no dot (-1) and a dot at index 0.
        String lastSegment = Uri.parse(mUrl).getLastPathSegment();
        int lastPoint = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
        if (lastPoint>0 && lastPoint <lastSegment.length() ){
            extention = lastSegment.substring(lastPoint);
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The file name is the current time in milliseconds, so repeated downloads get distinct
        // names, such as DCIM/<app name>/1700000000000.jpg.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM,getResources().getString(R.string.app_name)+"/"+System.currentTimeMillis()+extention);

        // Any exception from enqueue is caught and reported with a short toast instead of ending
        // the activity.
        if (downloadManager != null) {
            try {
                downloadManager.enqueue(request);
            }catch (Exception w){
                Toast.makeText(this, "فشل التحميل", Toast.LENGTH_SHORT).show();
            }
        }

    }



    private void tryDownload(){

        // From Android Q on, the storage permission is not checked and the download proceeds
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q|| ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            download();

        } else {



            requestPermission();

        }
    }

    private void requestPermission() {

        // onRequestPermissionsResult does not compare this request code; it reacts only to the
        // first grant result.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);



        // An empty grantResults array counts as a denial and shows the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            download();

        } else {
            Toast.makeText(this, "يجب السماح للتطبيق بالوصول لملفات الجهاز", Toast.LENGTH_SHORT).show();
        }
    }


}
