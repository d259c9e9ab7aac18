/*
 * Shows a full-screen, swipeable image viewer whose pages come from the launching intent: either
 * remote "urls" or local "uris", opened at the "index" extra. For URLs, a Lottie animation is
 * loaded first and stored in ImageFragment's static composition field, and only then is
 * PagerAdapter attached. Each ImageFragment reads that composition as its loading placeholder and
 * loads its image through ImageLoader. The download icon enqueues the current page's URL with
 * DownloadManager, requesting write permission first on older Android versions. For URIs,
 * UriImageFragment pages decode local files with Glide and the download icon is hidden. On every
 * page, dragging the FlingLayout away fades the background and finishes the activity.
 */
package iq.ixnolio.smartschools.customs;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chuross.flinglayout.FlingLayout;

import iq.ixnolio.smartschools.customs.utils.ImageLoader;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.Button;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Holds the pager and whichever source list the intent supplied; urls stays null in the URI
 * branch, which is why download is only wired up in the URL branch.
 */
public class SlidingImagesActivity extends AppCompatActivity {
    private ViewPager2 viewPager;
    private List<Uri> uris;
    private List<String> urls;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding_images);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ImageView downloadIcon = findViewById(R.id.download_icon);
        viewPager = findViewById(R.id.container);
        // Page to open first; defaults to the first page when the extra is absent.
        int position = getIntent().getIntExtra("index", 0);
        if (getIntent().hasExtra("urls")) {
            // Adapter creation waits for the animation to load because every ImageFragment
            // constructor reads the static composition; if pages were built earlier, their
            // placeholder would have no composition. The adapter is only attached when the result
            // is non-null.
            LottieCompositionFactory.fromRawRes(this, iq.ixnolio.smartschools.customs.R.raw.file_download).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    if (result != null) {
                        ImageFragment.composition = result;
                        urls = getIntent().getStringArrayListExtra("urls");
                        PagerAdapter mAdapter = new PagerAdapter(SlidingImagesActivity.this, urls);
                        viewPager.setAdapter(mAdapter);
                        // Jumps straight to the requested page without a scroll animation.
                        viewPager.setCurrentItem(position, false);
                        // Turns off the pager's own state saving, so it is not restored from a
                        // saved instance when the activity is recreated.
                        viewPager.setSaveEnabled(false);
                        downloadIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tryDownload();

                            }
                        });


                    }
                }
            });

        } else if (getIntent().hasExtra("uris") && (uris = getIntent().getParcelableArrayListExtra("uris")) != null) {
            UriPagerAdapter mAdapter = new UriPagerAdapter(this, uris);
            downloadIcon.setVisibility(View.GONE);

            viewPager.setAdapter(mAdapter);
            viewPager.setCurrentItem(position);
        }

        // The jump to the requested index is posted 250 ms later without smooth scrolling. In both
        // branches this repeats the jump made right after the adapter is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                viewPager.setCurrentItem(position, false);
            }
        }, 250);


    }

    /**
     * Write access is checked and requested only below Android 10, where the download needs it.
     * The result handler starts the download on a grant.
     */
    private void tryDownload() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermission();
        } else {
            download();
        }
    }

    /**
     * Acts on the page currently shown, indexing urls with the pager position, so urls and the
     * adapter's list must be the same list.
     */
    private void download() {
        int position = viewPager.getCurrentItem();
        String url = urls.get(position);
        // Only web addresses are downloaded; any other string returns silently without a toast.
        if (!url.startsWith("http")) return;
        Toasts.INSTANCE.info(this, "جار التحميل", false);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(getResources().getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // filename
        String extension;
        // The extension is taken from the last path segment: "a/b/cat.jpg" gives lastIndexOf('.')
        // = 3, so ".jpg"; "photo" gives -1 and "" or ".hidden" give 0, and each of these falls
        // back to ".png".
        String name = Uri.parse(url).getLastPathSegment();
        int ex = name != null ? name.lastIndexOf('.') : -1;
        if (ex > 0 && ex < name.length()) extension = name.substring(ex);
        else extension = ".png";
        // Saves under DCIM in a folder named after the app, with the current time in milliseconds
        // as the file name, e.g. "1700000000000.jpg", so repeated downloads of one image do not
        // collide.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, getResources().getString(R.string.app_name) + "/" + System.currentTimeMillis() + extension);
        // A missing service skips the enqueue, and enqueue exceptions are only printed, so the
        // user sees the info toast but gets no error message.
        if (downloadManager != null) try {
            downloadManager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestPermission() {

        // Request code 12 is passed, but the result handler below does not read it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single permission requested; an empty
        // array (an interrupted request) counts as a denial and shows the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            download();
        } else {
            Toast.makeText(this, "يجب السماح للتطبيق بالوصول لملفات الجهاز", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inner adapter for the local-file branch; it creates one UriImageFragment per URI, passing
     * the URI through fragment arguments so the page can be rebuilt from its Bundle.
     */
    public class UriPagerAdapter extends FragmentStateAdapter {

        List<Uri> urls;

        UriPagerAdapter(FragmentActivity activity, List<Uri> urls) {
            super(activity);
            this.urls = urls;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Return a NEW fragment instance in createFragment(int)
            return UriImageFragment.newInstance(urls.get(position));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }

    }

    /**
     * A fragment containing a simple view.
     */
    public static class UriImageFragment extends Fragment {
        private static final String ARG_Uri = "uri";

        private Uri uri;

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param uri the image uri.
         * @return A new instance of fragment UriImageFragment.
         */
        public static UriImageFragment newInstance(Uri uri) {
            UriImageFragment fragment = new UriImageFragment();
            Bundle args = new Bundle();
            args.putParcelable(ARG_Uri, uri);
            fragment.setArguments(args);
            return fragment;
        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                uri = getArguments().getParcelable(ARG_Uri);

            }

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_sliding_image, container, false);

            FlingLayout flingLayout = view.findViewById(R.id.flingLayout);
            View backView = view.findViewById(R.id.backView);
            PhotoView photoView = view.findViewById(R.id.imageView);

            // Decodes at a size fitted to the view and bypasses both Glide caches, so every page
            // creation reads the file again.
            RequestOptions o = new RequestOptions()
                    .downsample(DownsampleStrategy.FIT_CENTER)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    ;
            // The URI's path is used directly as a file system path, so only URIs whose path names
            // a readable file will display.
            Glide.with(this).load(new File(uri.getPath())).apply(o).into(photoView);

            // fling layout
            flingLayout.setPositionChangeListener((direction, gravity, ratio) -> {
                // Fades the dark backdrop as the image is dragged: ratio 0 keeps alpha 1, ratio
                // 0.25 gives 0.75, and ratio 1 makes it fully transparent.
                backView.setAlpha(1f - ratio);
                return null;
            });
            // Flinging away a single page closes the whole viewer, not just that page.
            flingLayout.setDismissListener(() -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return null;
            });

            return view;
        }
    }

    /**
     * Glide listener that shows the retry button on failure and enables zoom once an image
     * arrives. It keeps views through weak references so a pending request does not keep a
     * destroyed page's views alive.
     */
    private static class RetryRequestListener implements RequestListener<Drawable> {
        WeakReference<Button> retryButton;
        WeakReference<PhotoView> photoView;
        private String url;

        public RetryRequestListener(Button retryButton, PhotoView photoView, String url) {
            this.retryButton = new WeakReference<>(retryButton);
            this.photoView = new WeakReference<>(photoView);
            this.url = url;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (retryButton.get() != null)
                retryButton.get().setVisibility(View.VISIBLE);
            // Returning false lets Glide continue its normal handling, so the error drawable is
            // still applied to the target.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (photoView.get() != null)
                photoView.get().setZoomable(true);
            // Returning false likewise leaves Glide to set the loaded drawable on the target.
            return false;
        }
    }

    /**
     * Inner adapter for the URL branch; it creates one ImageFragment per URL and reports the list
     * size as the page count.
     */
    public class PagerAdapter extends FragmentStateAdapter {

        List<String> urls;

        PagerAdapter(FragmentActivity activity, List<String> urls) {
            super(activity);
            this.urls = urls;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Return a NEW fragment instance in createFragment(int)
            return ImageFragment.newInstance(urls.get(position));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }

    public static class ImageFragment extends Fragment {
        private static final String ARG_URL = "url";
        /**
         * Shared by every ImageFragment and set once by the activity before the adapter exists; it
         * is read only in the constructor.
         */
        private static LottieComposition composition;
        /**
         * Common options for all pages: error icon, disk caching of the decoded resource only, no
         * memory cache, center-inside scaling, and WEBP encoding for the disk cache.
         */
        private static RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .centerInside()
                .encodeFormat(Bitmap.CompressFormat.WEBP);

        private String url;
        private Button retryButton;
        private PhotoView photoView;
        private RequestBuilder<Drawable> requestBuilder;
        private LottieDrawable lottieDrawable;

        /**
         * Builds a looping animated placeholder per fragment from the static composition, so the
         * fragment must be constructed after the activity has stored it.
         */
        public ImageFragment() {
            lottieDrawable = new LottieDrawable();
            lottieDrawable.setComposition(composition);
            lottieDrawable.playAnimation();
            lottieDrawable.setRepeatCount(LottieDrawable.INFINITE);
        }

        public static ImageFragment newInstance(String url) {
            ImageFragment fragment = new ImageFragment();
            Bundle args = new Bundle();
            args.putString(ARG_URL, url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                url = getArguments().getString(ARG_URL);

            }

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_sliding_image, container, false);

            FlingLayout flingLayout = view.findViewById(R.id.flingLayout);
            // disable fling dragging while more than one finger is down (pinch zoom)
            flingLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A second finger landing disables fling dragging so a pinch zooms instead of
                    // moving the page; any finger lifting re-enables it. Returning false leaves
                    // the event to be handled normally.
                    if ((event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN)
                            && event.getPointerCount() > 1) {
                        flingLayout.setDragEnabled(false);
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                        flingLayout.setDragEnabled(true);
                    }
                    return false;
                }
            });
            View backView = view.findViewById(R.id.backView);
            retryButton = view.findViewById(R.id.retry);
            photoView = view.findViewById(R.id.imageView);
            // A fresh copy of the shared options is made so that the per-fragment placeholder is
            // not added to the static instance used by other pages.
            RequestOptions ro = new RequestOptions().apply(options);
            ro.placeholder(lottieDrawable);
            requestBuilder = Glide.with(this).load(url).apply(ro).listener(new RetryRequestListener(retryButton, photoView, url));


            load(view);

            // fling layout
            flingLayout.setPositionChangeListener((direction, gravity, ratio) -> {
                backView.setAlpha(1f - ratio);
                return null;
            });
            flingLayout.setDismissListener(() -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return null;
            });
            // button
            retryButton.setVisibility(View.GONE);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(view);
                    retryButton.setVisibility(View.GONE);

                }
            });

            return view;
        }

        void load(View view) {
            // Each load, initial or retry, goes through ImageLoader with this fragment's URL into
            // the same PhotoView.
            ImageLoader.Companion.builder(view).url(url).into(photoView);
        }
    }

}
