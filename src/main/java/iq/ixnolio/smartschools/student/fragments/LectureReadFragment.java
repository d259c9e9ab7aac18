/*
 * Shows a lecture as a horizontal pager with one page per lecture page, each drawn by a holder
 * chosen from the page type: slides, web links, YouTube, panoramas, PDFs, audio, video, single or
 * multiple choice, text questions and fill-in-the-blank exercises. onViewCreated gets a
 * fragment-scoped LectureReadViewModel and the activity-scoped BaseViewModel, then load fetches
 * the lecture and setValues hands its pages to the inner Adapter. The pager shows pages in
 * reverse, so every pager position is mapped back with count - position - 1 before an item is
 * read. Holders send answers and page views through the view model and observe the returned
 * LiveData with themselves or the view lifecycle as owner. PDF files go through DownloadUtils, and
 * the download record is stored on the local LectureFile row.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bryant.progresslibrary.BGradualProgress;
import com.chinalwb.are.android.inner.Html;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.common.base.Strings;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;
import com.jude.easyrecyclerview.common.RecyclerAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.PlayerUiControllers;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.activities.PanoramaViewActivity;
import iq.ixnolio.smartschools.customs.utils.DensityUtils;
import iq.ixnolio.smartschools.customs.utils.GlideViewUtils;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.utils.YouTubeUrlParser;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;
import iq.ixnolio.smartschools.customs.views.ImageView16R9;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.extra.HtmlParser;
import iq.ixnolio.smartschools.extra.UploadDownloadState;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.LecturePageType;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.response.DownloadResponse;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.model.LectureFile;
import iq.ixnolio.smartschools.staff.model.LectureFile_Table;
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.Lecture;
import iq.ixnolio.smartschools.student.model.LectureBlankItem;
import iq.ixnolio.smartschools.student.model.LecturePage;
import iq.ixnolio.smartschools.student.model.LectureQuestionAnswer;
import iq.ixnolio.smartschools.student.model.LectureQuestionChoice;
import iq.ixnolio.smartschools.student.model.LectureSlideItem;
import iq.ixnolio.smartschools.student.response.LectureAnswerMultiChoiceResponse;
import iq.ixnolio.smartschools.student.response.LectureAnswerSingleChoiceResponse;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.student.viewModel.LectureReadViewModel;
import iq.ixnolio.smartschools.utils.DownloadUtils;
import iq.ixnolio.smartschools.utils.FileUtils;
import iq.ixnolio.smartschools.utils.JavaUtils;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.xml.sax.Attributes;

/**
 * Fragment that hosts the reader; implementing ReInitable lets the host call reInit to reset the
 * app bar title and subtitle for this screen.
 */
public class LectureReadFragment extends Hilt_LectureReadFragment implements ReInitable {
    /**
     * Bundle keys for the lecture id and the from-notification flag, both written by newInstance;
     * onViewCreated reads the id back.
     */
    private final static String PARAM_ID = "id", PARAM_FROM_NOTIFICATION = "frm_noti";
    private ProgressBar progressBar;
    private ViewPager2 viewPager;
    private MainCallbacks mainCallbacks;
    /**
     * Fragment-scoped view model; it holds the lecture id given to init and the loaded lecture, so
     * a lecture already loaded is reused by load when the view is recreated.
     */
    private LectureReadViewModel viewModel;
    /**
     * Pager adapter, created anew with each view; both page-change callbacks read its count to map
     * pager positions to pages.
     */
    private Adapter adapter;
    private Button prevButton;
    private Button nextButton;
    /**
     * Shown when loading fails or the server declines the request; tapping it runs load again.
     */
    private Button retryButton;
    /**
     * Page counter, rewritten on every page selection.
     */
    private AppCompatTextView pageIndex;
    /**
     * Activity-scoped view model shared with the host; it supplies the menu items used for the
     * title and the school and session used when a PDF download is recorded in the database.
     */
    private BaseViewModel baseViewModel;

    /**
     * Same as the two-argument factory with the notification flag set to false.
     */
    public static LectureReadFragment newInstance(long id) {
        return newInstance(id, false);
    }

    /**
     * Arguments travel in the Bundle so they survive the fragment being recreated by the system;
     * onViewCreated reads the id back with getLong.
     */
    public static LectureReadFragment newInstance(long id, boolean fromNoti) {
        LectureReadFragment instance = new LectureReadFragment();
        Bundle args = new Bundle();
        args.putLong(PARAM_ID, id);
        args.putBoolean(PARAM_FROM_NOTIFICATION, fromNoti);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only looks up the views; listeners, the adapter and loading are set up in onViewCreated
        // once the view models exist.
        View view = inflater.inflate(R.layout.st_fragment_lecture_read, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        nextButton = view.findViewById(R.id.nextButton);
        prevButton = view.findViewById(R.id.prevButton);
        retryButton = view.findViewById(R.id.retryButton);
        progressBar = view.findViewById(R.id.progressBar);
        pageIndex = view.findViewById(R.id.pageIndex);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // View models are obtained only when one of them is missing and an activity is attached,
        // so a recreated view reuses the existing instances and init is not called a second time.
        if ((viewModel == null || baseViewModel == null) && getActivity() != null) {
            baseViewModel = new ViewModelProvider(getActivity()).get(BaseViewModel.class);
            viewModel = new ViewModelProvider(this).get(LectureReadViewModel.class);
            long id = getArguments().getLong(PARAM_ID);
            viewModel.init(id);
        }

        super.onViewCreated(view, savedInstanceState);
        // getLong returns 0 when PARAM_ID was never put into the arguments, so an id of 0 shows an
        // error toast; setup still continues afterwards.
        if (viewModel.getId() == 0) {
            Toasts.INSTANCE.error(getActivity(), "خطأ في تحميل الدرس", false);
        }

        adapter = new Adapter(getContext());
        viewPager.setAdapter(adapter);
        // Retry repeats load, which sends a new request when the view model has no lecture yet.
        retryButton.setOnClickListener(v -> load());
        // Because pages are reversed, going back one page means a higher pager index: with 5
        // pages, pager index 3 shows page 2 and index 4 shows page 1. The bound keeps the index
        // below the item count.
        prevButton.setOnClickListener(v -> {
            if (viewPager.getCurrentItem() < adapter.getCount() - 1)
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        });
        // The forward button lowers the pager index and stops at 0, which is the lecture's last
        // page.
        nextButton.setOnClickListener(v -> {
            if (viewPager.getCurrentItem() > 0)
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        });
        // Each lecture value the view model emits while the view is alive is passed to setValues,
        // which refills the pager.
        viewModel.getLecture().observe(getViewLifecycleOwner(), this::setValues);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each button is enabled only when a page exists in its direction; pager index
                // count - 1 is the first page and index 0 the last.
                prevButton.setEnabled(position < adapter.getCount() - 1);
                nextButton.setEnabled(position != 0);
            }
        });

        // Second callback: marks the selected page as viewed, decides whether swiping may change
        // page, and updates the counter.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // pages are shown in reverse order
                position = adapter.getCount() - position - 1;
                // Skips positions outside the current list, such as a selection reported while the
                // list is still empty.
                if (position >= 0 && position < adapter.getCount()) {
                    LecturePage page = adapter.getItem(position);
                    // The flag is set before the request so reselecting the page while it is in
                    // flight does not send a second call; an ERROR response clears it again, so
                    // the next selection retries.
                    if (!page.isViewed()) {
                        page.setViewed(true);
                        // The request is observed with the view lifecycle as owner, so no response
                        // is delivered after the view is destroyed.
                        viewModel.viewPage(page.id)
                                .observe(getViewLifecycleOwner(), response -> {
                                    if (response.getState() == RequestState.ERROR) {
                                        page.setViewed(false);
                                    }
                                });
                    }

                    // Swiping is turned back on for every page and turned off only for a PDF that
                    // is already downloaded, so drag gestures go to the PDF viewer; the prev and
                    // next buttons still change page.
                    viewPager.setUserInputEnabled(true);
                    // Every link from the page to its download record must be present; any null
                    // along the way leaves swiping on.
                    if (page.getType2().equals(LecturePageType.PDF) && page.getFile() != null && page.getFile().getDownloadableItem() != null && page.getFile().getDownloadableItem().getState() == DownloadableItem.STATE_FINISHED) {
                        viewPager.setUserInputEnabled(false);
                    }
                    // Shows the total first, then the one-based page number: the first of ten
                    // pages reads "10/1".
                    pageIndex.setText(adapter.getCount() + "/" + (position + 1));
                }
            }
        });
        // Loading starts after all listeners are in place, so the first results can update the
        // progress bar, buttons and counter.
        load();

    }

    /**
     * Reuses a lecture already held by the view model, for instance after the view was recreated;
     * otherwise requests it and mirrors the request state on the progress bar and retry button.
     */
    private void load() {
        if (viewModel.getLecture().getValue() != null) {
            setValues(viewModel.getLecture().getValue());
        } else {
            viewModel.loadLecture()
                    .observe(getViewLifecycleOwner(), response -> {
                        // SAVED marks the end of the request; a status code other than 1 means the
                        // server declined, so its message is shown and retry offered. On this path
                        // the pages reach the pager only through the getLecture observer set in
                        // onViewCreated.
                        if (response.getState().equals(RequestState.SAVED)) {
                            if (response.getData().getStatus().getStatusCode() != 1) {
                                Toasts.INSTANCE.info(getActivity(), response.getData().getStatus().getMessage(), false);
                                retryButton.setVisibility(View.VISIBLE);
                            }
                            progressBar.setVisibility(View.GONE);
                        } else if (response.getState().equals(RequestState.LOADING)) {
                            progressBar.setVisibility(View.VISIBLE);
                            retryButton.setVisibility(View.GONE);
                        } else if (response.getState().equals(RequestState.ERROR)) {
                            Toasts.INSTANCE.info(getActivity(), "فشل تحميل الخبر, تحقق من الاتصال بشبكة الانترنت", false);
                            retryButton.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Replaces the adapter's items and jumps to the last pager index, which in the reversed order
     * is the lecture's first page.
     */
    private void setValues(Lecture lecture) {
        List<LecturePage> data = lecture.getPages();
        adapter.submitList(data);
        // false jumps directly instead of animating across every page in between.
        viewPager.setCurrentItem(data.size() - 1, false);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement MainCallbacks, which provides the app bar manager used by
        // reInit; any other host fails here at attach time.
        if (!(context instanceof MainCallbacks)) {
            throw new RuntimeException(context + " must implement MainCallbacks");
        }
        mainCallbacks = (MainCallbacks) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void reInit() {
        // Runs only while a context and callbacks are present, and relies on baseViewModel having
        // been set in onViewCreated. Without a lectures entry in the menu the title is left as it
        // was; the subtitle is always hidden.
        if(getContext() != null && mainCallbacks != null) {
            if (baseViewModel.getSparseMenuItems().get(MenuItem.LECTURES) != null)
                mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.LECTURES).getName());
            mainCallbacks.getAppBarManger()
                    .hideSubTitle();
        }
    }

    /**
     * Pager adapter over the lecture pages. Pager position p maps to item getCount() - p - 1 both
     * in getViewType and in OnBindViewHolder, so the two mappings must stay in step or a holder
     * would be bound to a page of another type.
     */
    class Adapter extends RecyclerArrayAdapter<LecturePage> {
        public Adapter(Context context) {
            super(context);
        }

        /**
         * Lets holders react when their page leaves the window; the YouTube holder pauses its
         * player here.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder instanceof PageBaseViewHolder) ((PageBaseViewHolder) holder).hided();
        }

        /**
         * Fires the holder's recycle hook, which the audio and video holder uses to release its
         * player, then the base holder drops the listener.
         */
        @Override
        public void onViewRecycled(@NonNull BaseViewHolder holder) {
            super.onViewRecycled(holder);
            if (holder instanceof PageBaseViewHolder) ((PageBaseViewHolder) holder).recycled();
        }

        /**
         * With 4 pages, position 0 uses the type of item 3; the returned id selects the branch in
         * OnCreateViewHolder.
         */
        @Override
        public int getViewType(int position) {
            LecturePage page = getItem(getCount() - position - 1);
            return page.getType2().getId();
        }

        /**
         * Builds only the content view for a page type; each holder constructor wraps it in a
         * PageBaseView with a title bar and reads its parts back by child index, so the order of
         * addView calls here is part of the contract with the holders. -1 and -2 in layout params
         * are MATCH_PARENT and WRAP_CONTENT. A type id with no case here gets no holder.
         */
        @Override
        public BaseViewHolder<LecturePage> OnCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                // Slide: a scrolling vertical list that SlideViewHolder empties and refills with
                // one view per slide item on every bind.
                case LecturePageType.ID_SLIDE: {
                    NestedScrollView scrollView = new NestedScrollView(getContext());
                    scrollView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    scrollView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border));
                    scrollView.setClipToPadding(false);
                    int padding = DensityUtils.dp2Px(8);
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setPadding(padding, padding, padding, padding);
                    scrollView.addView(linearLayout);
                    return new SlideViewHolder(scrollView);
                }
                // Link: a header showing the URL, with the WebView and a spinner both placed below
                // it; the spinner is added last so it draws over the page until loading finishes.
                case LecturePageType.ID_LINK: {
                    RelativeLayout relativeLayout = new RelativeLayout(getContext());
                    relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    relativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border));
                    AppCompatTextView textView = new AppCompatTextView(getContext());
                    textView.setId(View.generateViewId());
                    int padding = DensityUtils.dp2Px(8);
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border));
                    ProgressBar webProgress = new ProgressBar(getContext());
                    RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(-1, -1);
                    progressParams.addRule(RelativeLayout.BELOW, textView.getId());
                    webProgress.setLayoutParams(progressParams);
                    WebView webView = new WebView(getContext());
                    RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(-1, -1);
                    webParams.addRule(RelativeLayout.BELOW, textView.getId());
                    webView.setLayoutParams(webParams);
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            webProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            handler.cancel();
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    webView.setWebChromeClient(new WebChromeClient());
                    // Scripts and DOM storage are enabled; zoom is off and multiple windows are
                    // not supported, so a page asking for a new window does not get a separate
                    // one.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                    webView.getSettings().setSupportMultipleWindows(false);
                    webView.getSettings().setSupportZoom(false);
                    webView.getSettings().setDomStorageEnabled(true);
                    // Child order must stay text, web, progress: LinkViewHolder reads indices 0
                    // and 1.
                    relativeLayout.addView(textView);
                    relativeLayout.addView(webView);
                    relativeLayout.addView(webProgress);
                    return new LinkViewHolder(relativeLayout);
                }
                // YouTube: a player view centered in a frame, with the player's fullscreen button
                // hidden.
                case LecturePageType.ID_YOUTUBE: {
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    frameLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border));
                    YouTubePlayerView youTubePlayerView = new YouTubePlayerView(getContext());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                    params.gravity = Gravity.CENTER;
                    youTubePlayerView.setLayoutParams(params);
                    PlayerUiControllers.getPlayerUiController(youTubePlayerView).showFullscreenButton(false);
                    frameLayout.addView(youTubePlayerView);
                    return new YoutubeViewHolder(frameLayout);
                }
                // Panorama: a preview image centered in a frame with a fullscreen icon added after
                // it, so the icon draws on top in the frame's top-start corner; PanoramaViewHolder
                // reads the image as child 0.
                case LecturePageType.ID_360: {
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    frameLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border));
                    ImageView16R9 imageView16R9 = new ImageView16R9(getContext());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                    imageView16R9.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView16R9.setAdjustViewBounds(true);
                    params.gravity = Gravity.CENTER;
                    imageView16R9.setLayoutParams(params);
                    ImageView fullscreenIcon = new AppCompatImageView(getContext());
                    fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.exo_ic_fullscreen_enter));
                    fullscreenIcon.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dp2Px(56), DensityUtils.dp2Px(56)));
                    frameLayout.addView(imageView16R9);
                    frameLayout.addView(fullscreenIcon);
                    return new PanoramaViewHolder(frameLayout);
                }
                // PDF: the viewer, a centered download button that starts hidden, and a circular
                // percentage indicator; PDFViewHolder reads them as children 0, 1 and 2 and
                // decides which to show.
                case LecturePageType.ID_PDF: {
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    frameLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border));
                    PDFView pdfView = new PDFView(getContext(), null);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                    params.gravity = Gravity.CENTER;
                    pdfView.setLayoutParams(params);
                    Button downloadButton = new Button(getContext());
                    downloadButton.setText("تحميل الملف");
                    FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(-2, -2);
                    buttonParams.gravity = Gravity.CENTER;
                    downloadButton.setLayoutParams(buttonParams);
                    downloadButton.setVisibility(View.GONE);
                    BGradualProgress progress = new BGradualProgress(getContext());
                    FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(DensityUtils.dp2Px(128), DensityUtils.dp2Px(128));
                    progressParams.gravity = Gravity.CENTER;
                    progress.setLayoutParams(progressParams);
                    // The ring runs from 0 to 100 and starts at -90 degrees, which in Android arc
                    // angles is the top of the circle.
                    progress.setEndColor(ContextCompat.getColor(getContext(), R.color.light_blue_600));
                    progress.setMax(100);
                    progress.setMidColor(ContextCompat.getColor(getContext(), R.color.light_blue_600));
                    progress.setRoundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    progress.setText("0%");
                    progress.setRoundWidth(DensityUtils.dp2Px(4));
                    progress.setStartAngle(-90);
                    progress.setTextSize(DensityUtils.dp2Px(32));
                    progress.setTextShow(true);
                    progress.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87));
                    frameLayout.addView(pdfView);
                    frameLayout.addView(downloadButton);
                    frameLayout.addView(progress);
                    return new PDFViewHolder(frameLayout);
                }
                // Audio: a player view with a voice image as default artwork; the artwork is set
                // only on API 21 and above.
                case LecturePageType.ID_AUDIO: {
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    StyledPlayerView playerView = new StyledPlayerView(getContext());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                    params.gravity = Gravity.CENTER;
                    playerView.setLayoutParams(params);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        playerView.setDefaultArtwork(ContextCompat.getDrawable(getContext(), R.drawable.ic_voice));
                    }
                    playerView.setUseArtwork(true);
                    frameLayout.addView(playerView);
                    return new VideoAudioViewHolder(frameLayout, "مقطع صوت");
                }
                // Video: the same holder class as audio, without artwork and with a different
                // title.
                case LecturePageType.ID_VIDEO: {
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    StyledPlayerView playerView = new StyledPlayerView(getContext());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                    params.gravity = Gravity.CENTER;
                    playerView.setLayoutParams(params);
                    frameLayout.addView(playerView);
                    return new VideoAudioViewHolder(frameLayout, "مقطع فديو");
                }
                // Both choice types share one layout: image, question text, choice list, and a
                // save button with a hidden spinner on top of it. ChoicesViewHolder reads these by
                // child index.
                case LecturePageType.ID_SINGLE_CHOICE:
                case LecturePageType.ID_MULTI_CHOICE: {
                    int padding = DensityUtils.dp2Px(8);
                    NestedScrollView scrollView = new NestedScrollView(getContext());
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    scrollView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border));
                    scrollView.setClipToPadding(false);
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    linearLayout.setPadding(padding, padding, padding, padding);
                    linearLayout.setGravity(Gravity.RIGHT);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    ImageView16R9 imageView16R9 = new ImageView16R9(getContext());
                    imageView16R9.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    imageView16R9.setScaleType(ImageView.ScaleType.FIT_XY);
                    AppCompatTextView textView = new AppCompatTextView(getContext());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87));
                    RecyclerView recyclerView = new RecyclerView(getContext());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    // A divider with color 0 and a height of 8dp only spaces the rows.
                    recyclerView.addItemDecoration(new DividerDecoration(0, DensityUtils.dp2Px(8)));
                    // Nested scrolling is turned off for the list so scrolling is left to the
                    // outer NestedScrollView.
                    ViewCompat.setNestedScrollingEnabled(recyclerView, false);
                    FrameLayout buttonAndProgressContainer = new FrameLayout(getContext());
                    buttonAndProgressContainer.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    Button button = new Button(getContext());
                    button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                    button.setText("حفظ");
                    button.setEnabled(true);
                    ProgressBar bar = new ProgressBar(getContext());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                    params.gravity = Gravity.CENTER;
                    bar.setLayoutParams(params);
                    // The spinner shares the button's frame and is shown only while an answer is
                    // being saved.
                    bar.setVisibility(View.GONE);
                    buttonAndProgressContainer.addView(button);
                    buttonAndProgressContainer.addView(bar);
                    linearLayout.addView(imageView16R9);
                    linearLayout.addView(textView);
                    linearLayout.addView(recyclerView);
                    linearLayout.addView(buttonAndProgressContainer);
                    scrollView.addView(linearLayout);
                    return new ChoicesViewHolder(scrollView);
                }
                // Text question: image, question text, a five-line answer field with a hint, and a
                // save button with its spinner, read by child index in TextQuestionViewHolder.
                case LecturePageType.ID_TEXT_QUESTION: {
                    int padding = DensityUtils.dp2Px(8);
                    NestedScrollView scrollView = new NestedScrollView(getContext());
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    scrollView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border));
                    scrollView.setClipToPadding(false);
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    linearLayout.setPadding(padding, padding, padding, padding);
                    linearLayout.setGravity(Gravity.RIGHT);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    ImageView16R9 imageView16R9 = new ImageView16R9(getContext());
                    imageView16R9.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    imageView16R9.setScaleType(ImageView.ScaleType.FIT_XY);
                    AppCompatTextView textView = new AppCompatTextView(getContext());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87));
                    EditText editText = new EditText(getContext());
                    editText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    editText.setMinLines(5);
                    editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.edit_text_bg));
                    editText.setHint("نص الاجابة");
                    editText.setGravity(Gravity.TOP);
                    FrameLayout buttonAndProgressContainer = new FrameLayout(getContext());
                    buttonAndProgressContainer.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    Button button = new Button(getContext());
                    button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                    button.setText("حفظ");
                    ProgressBar bar = new ProgressBar(getContext());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                    params.gravity = Gravity.CENTER;
                    bar.setLayoutParams(params);
                    bar.setVisibility(View.GONE);
                    buttonAndProgressContainer.addView(button);
                    buttonAndProgressContainer.addView(bar);
                    linearLayout.addView(imageView16R9);
                    linearLayout.addView(textView);
                    linearLayout.addView(editText);
                    linearLayout.addView(buttonAndProgressContainer);
                    scrollView.addView(linearLayout);
                    return new TextQuestionViewHolder(scrollView);
                }
                // Blanks: the passage fills the top, the draggable words sit in a horizontal list
                // above the save button, which is pinned to the bottom right. Generated view ids
                // let the RelativeLayout rules refer to siblings.
                case LecturePageType.ID_BLANKS: {
                    int padding = DensityUtils.dp2Px(8);
                    RelativeLayout relativeLayout = new RelativeLayout(getContext());
                    relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    relativeLayout.setPadding(padding, padding, padding, padding);
                    relativeLayout.setGravity(Gravity.RIGHT);
                    relativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border));
                    FrameLayout buttonAndProgressContainer = new FrameLayout(getContext());
                    buttonAndProgressContainer.setId(View.generateViewId());
                    RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-2, -2);
                    containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    buttonAndProgressContainer.setLayoutParams(containerParams);
                    Button button = new Button(getContext());
                    button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                    button.setText("حفظ");
                    ProgressBar bar = new ProgressBar(getContext());
                    FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(-2, -2);
                    barParams.gravity = Gravity.CENTER;
                    bar.setLayoutParams(barParams);
                    bar.setVisibility(View.GONE);
                    buttonAndProgressContainer.addView(button);
                    buttonAndProgressContainer.addView(bar);
                    RecyclerView recyclerView = new RecyclerView(getContext());
                    recyclerView.setId(View.generateViewId());
                    recyclerView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.te_edittext_enable));
                    RelativeLayout.LayoutParams recyclerParams = new RelativeLayout.LayoutParams(-1, -2);
                    recyclerParams.topMargin = DensityUtils.dp2Px(8);
                    recyclerParams.addRule(RelativeLayout.ABOVE, buttonAndProgressContainer.getId());
                    recyclerView.setLayoutParams(recyclerParams);
                    recyclerView.setMinimumHeight(DensityUtils.dp2Px(36));
                    // A horizontal list so the words form one scrolling row.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    recyclerView.setPadding(padding, padding, padding, padding);
                    recyclerView.addItemDecoration(new DividerDecoration(0, DensityUtils.dp2Px(8)));
                    // keep horizontal drags inside the list instead of the pager
                    recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                        @Override
                        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            return false;
                        }

                        @Override
                        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        }

                        @Override
                        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                        }
                    });
                    AppCompatTextView textView = new AppCompatTextView(getContext());
                    // LinkMovementMethod makes the ClickableSpans that setText places on each
                    // blank respond to taps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
                    textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    textParams.addRule(RelativeLayout.ABOVE, recyclerView.getId());
                    textView.setLayoutParams(textParams);
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87));
                    textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.te_edittext_enable));
                    textView.setLineSpacing(20.0F, 1.0F);
                    // The order text, list, button container matches the child indices
                    // BlanksViewHolder reads.
                    relativeLayout.addView(textView);
                    relativeLayout.addView(recyclerView);
                    relativeLayout.addView(buttonAndProgressContainer);
                    return new BlanksViewHolder(relativeLayout);
                }
            }
            return null;
        }

        @Override
        public void OnBindViewHolder(BaseViewHolder holder, int position) {
            super.OnBindViewHolder(holder, getCount() - position - 1);
        }

        /**
         * YouTube page: the video id is parsed from the page link and loaded once the player is
         * ready, then paused so it waits for the user.
         */
        class YoutubeViewHolder extends PageBaseViewHolder {
            PageBaseView frameLayout;
            YouTubePlayerView youTubePlayerView;

            public YoutubeViewHolder(ViewGroup parent) {
                super(parent, "مقطع يوتيوب");
                // getChildAt2 reads from the content frame inside the PageBaseView, not from the
                // PageBaseView itself.
                youTubePlayerView = (YouTubePlayerView) (frameLayout = (PageBaseView) itemView).getChildAt2(0);
            }

            @Override
            public void setData(LecturePage data) {
                super.setData(data);
                youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(@NonNull YouTubePlayer player) {
                        super.onReady(player);
                        // A missing link, or one the parser cannot read, leaves videoId null and
                        // shows a toast instead of loading.
                        String videoId = null;
                        if (data.getLink() != null) {
                            videoId = YouTubeUrlParser.getVideoId(data.getLink());
                        }
                        if (videoId != null) {
                            player.loadVideo(videoId, 0);
                        } else {
                            Toasts.INSTANCE.info(getActivity(), "لا يمكن تشغيل الفديو!", false);
                        }
                        // loadVideo starts playback, so pausing right after keeps the page silent
                        // until the user presses play.
                        player.pause();
                        // Pauses the video whenever the page is detached from the window.
                        setViewHolderAppearanceListener(new ViewHolderAppearanceListener() {
                            @Override
                            public void onDisappeared() {
                                player.pause();
                            }
                        });
                    }
                });
                getViewLifecycleOwner().getLifecycle().addObserver(youTubePlayerView);
            }

        }

        /**
         * One holder for audio and video pages. Each bind creates its own ExoPlayer, released on
         * the next bind, in onRecycled, or when the view is destroyed.
         */
        class VideoAudioViewHolder extends PageBaseViewHolder {
            PageBaseView frameLayout;
            StyledPlayerView playerView;
            SimpleExoPlayer currentPlayer;

            /**
             * The observer releases whichever player is current when the fragment view is
             * destroyed; it is added once per holder.
             */
            public VideoAudioViewHolder(ViewGroup parent, String title) {
                super(parent, title);
                playerView = (StyledPlayerView) (frameLayout = (PageBaseView) itemView).getChildAt2(0);
                getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) releasePlayer();
                });

            }

            @Override
            public void setData(LecturePage page) {
                super.setData(page);
                // The previous page's player is freed before a new one is built, so a rebound
                // holder never keeps two players.
                releasePlayer();
                if (page.getFile() != null) {
                    // A page without a file gets no player, and the view stays detached from any
                    // player after the release above.
                    SimpleExoPlayer player = new SimpleExoPlayer.Builder(getContext()).build();
                    currentPlayer = player;
                    MediaItem mediaItem = MediaItem.fromUri(page.getFile().getUrl());
                    // Media is read through the cache data source of VideoPlayerActivity, given
                    // 100 * 1024 * 1024 = 104857600 and 20 * 1024 * 1024 = 20971520 bytes.
                    DataSource.Factory dataSourceFactory = new VideoPlayerActivity.CacheDataSourceFactory(getContext(), 100 * 1024 * 1024, 20 * 1024 * 1024);
                    DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                    MediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
                    player.setMediaSource(mediaSource);
                    // prepare starts buffering, but play is never requested here, so playback
                    // starts only when the user presses play in the controls.
                    player.prepare();
                    player.addListener(new Player.Listener() {

                        @Override
                        public void onPlayerError(PlaybackException error) {
                            // Any playback error, including a failed load, ends in the same
                            // failure toast.
                            Toasts.INSTANCE.error(getActivity(), "فشل التحميل", true);
                        }
                    });
                    // Leaving the screen does nothing, so playback is not paused here. The player
                    // is stopped and released when the holder is recycled or rebound, or the view
                    // is destroyed.
                    setViewHolderAppearanceListener(new ViewHolderAppearanceListener() {
                        @Override
                        public void onDisappeared() {

                        }

                        @Override
                        public void onRecycled() {
                            releasePlayer();
                        }
                    });
                    // Attached last, after the source and listeners are in place.
                    playerView.setPlayer(player);
                }
            }

            /**
             * Detaches the view first, then stops and frees the player; nulling the field makes
             * repeated calls from rebind, recycle and ON_DESTROY do nothing.
             */
            private void releasePlayer() {
                if (currentPlayer != null) {
                    playerView.setPlayer(null);
                    currentPlayer.stop();
                    currentPlayer.release();
                    currentPlayer = null;
                }
            }
        }

        /**
         * Free-text question page: shows an earlier answer read-only, otherwise sends the typed
         * text through the view model and reacts to the result.
         */
        class TextQuestionViewHolder extends PageBaseViewHolder {
            PageBaseView scrollView;
            LinearLayout linearLayout;
            ImageView imageView;
            AppCompatTextView textViewBold;
            EditText editText;
            FrameLayout buttonAndProgressContainer;
            Button button;
            ProgressBar progressBar;

            public TextQuestionViewHolder(ViewGroup parent) {
                super(parent, "سؤال");
                // Parts are read by child index in the order OnCreateViewHolder added them;
                // changing that order breaks these casts.
                linearLayout = (LinearLayout) (scrollView = (PageBaseView) itemView).getChildAt2(0);
                imageView = (ImageView) linearLayout.getChildAt(0);
                textViewBold = (AppCompatTextView) linearLayout.getChildAt(1);
                editText = (EditText) linearLayout.getChildAt(2);
                buttonAndProgressContainer = (FrameLayout) linearLayout.getChildAt(3);
                button = (Button) buttonAndProgressContainer.getChildAt(0);
                progressBar = (ProgressBar) buttonAndProgressContainer.getChildAt(1);
                // Kept out of the recycled pool, so the holder is never reused for another page
                // and its observer stays with its own page.
                setIsRecyclable(false);
                textViewBold.setTextColor(ContextCompat.getColor(getContext(), R.color.black_white_54));
            }

            @Override
            public void setData(LecturePage data) {
                super.setData(data);
                // Field, button and background are reset to the editable state first, because the
                // bound page may or may not already have an answer.
                button.setEnabled(true);
                editText.setEnabled(true);
                editText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.te_edittext_enable));
                textViewBold.setText(data.getTitle());
                if (data.getImage() == null) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    GlideViewUtils.loadImage(itemView, data.getImage().getUrl(), imageView, R.drawable.logo2, R.drawable.ic_error, null);
                }

                // An existing answer locks both field and button; no click listener is set in that
                // case.
                if (data.getMyAnswer() != null) {
                    editText.setText(data.getMyAnswer().getAnswer());
                    button.setEnabled(false);
                    editText.setEnabled(false);
                    editText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.te_edittext_disable));
                } else {
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empty text is rejected locally with a warning; otherwise the answer
                            // is posted for page data.id and the observer is scoped to this
                            // holder.
                            if (editText.getText() != null && editText.getText().length() > 0) {
                                viewModel.answerText(editText.getText().toString(), data.id)
                                        .observe(TextQuestionViewHolder.this, answerObserver);
                            } else {
                                Toasts.INSTANCE.warn(getActivity(), "يجب كتابة اجابة", false);
                            }
                        }
                    });
                }

            }

            /**
             * Drives the button and spinner from the request state. Status code 1 is a saved
             * answer; code 4 carries an answer the server already had, which replaces the typed
             * text and locks the field; any other code re-enables the button so the user can try
             * again.
             */
            private final Observer<StateFulResponse<SingleResponse<LectureQuestionAnswer>>> answerObserver = new Observer<StateFulResponse<SingleResponse<LectureQuestionAnswer>>>() {
                @Override
                public void onChanged(StateFulResponse<SingleResponse<LectureQuestionAnswer>> response) {
                    if (response.getState() == RequestState.LOADING) {
                        button.setEnabled(false);
                        progressBar.setVisibility(View.VISIBLE);
                    } else if (response.getState() == RequestState.ERROR) {
                        // ERROR hides the spinner, re-enables the button and shows the message
                        // carried by the response.
                        progressBar.setVisibility(View.GONE);
                        button.setEnabled(true);

                        Toasts.INSTANCE.error(getActivity(), response.getMessage(), false);
                    } else if (response.getState() == RequestState.SUCCESS) {
                        progressBar.setVisibility(View.GONE);
                        // After code 1 the button stays disabled from the LOADING state, so the
                        // same answer is not sent twice from this holder.
                        if (response.getData().getStatus().getStatusCode() == 1) {
                            Toasts.INSTANCE.success(getActivity(), "تم الحفظ", false);
                        } else {
                            Toasts.INSTANCE.warn(getActivity(), response.getData().getStatus().getMessage(), false);

                            if (response.getData().getStatus().getStatusCode() == 4) {

                                editText.setText(response.getData().getItem().getAnswer());
                                editText.setEnabled(false);
                                editText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.te_edittext_disable));
                            } else {
                                button.setEnabled(true);
                            }

                        }
                    }
                }
            };
        }

        /**
         * Flexible page: on each bind its vertical list is rebuilt from the page's slide items in
         * their given order.
         */
        class SlideViewHolder extends PageBaseViewHolder {
            PageBaseView scrollView;
            LinearLayout linearLayout;

            public SlideViewHolder(ViewGroup parent) {
                super(parent, "صفحة مرنة");
                linearLayout = (LinearLayout) (scrollView = (PageBaseView) itemView).getChildAt2(0);

            }

            @Override
            public void setData(LecturePage data) {
                super.setData(data);
                // Removes views from a previous bind before new ones are added.
                linearLayout.removeAllViews();
                List<LectureSlideItem> slideItemsData = data.getSlideItems();
                for (final LectureSlideItem item : slideItemsData) {
                    // Item types are matched by exact string; any other type adds nothing.
                    switch (item.getType()) {
                        case "TEXT":
                            AppCompatTextView textView = new AppCompatTextView(getContext());
                            textView.setMovementMethod(new LinkMovementMethod());
                            // Text items are HTML converted with the rich-text library's
                            // Html.fromHtml using option 1; the movement method makes links in
                            // them clickable. Text is wrapped without a border, unlike image and
                            // video items.
                            textView.setText(Html.fromHtml(item.getText(), 1));
                            linearLayout.addView(new SlideItemView(getContext(), textView, false, false));

                            break;
                        case "IMAGE":
                            // Images without a file are skipped. A null scale keeps the view's
                            // default scale type; FILL maps to FIT_XY, CROP to CENTER_CROP, and
                            // CENTER or any unknown value to CENTER_INSIDE.
                            if (item.getFile() != null) {
                                ImageView16R9 imageView16R9 = new ImageView16R9(getContext());
                                GlideViewUtils.loadImage(itemView, item.getFile().getUrl(), imageView16R9, R.drawable.logo2, R.drawable.logo, null);
                                linearLayout.addView(new SlideItemView(getContext(), imageView16R9, false, true));
                                imageView16R9.enableOpen(getActivity(), item.getFile().getUrl());
                                if (item.getImageScale() != null) {
                                    switch (item.getImageScale()) {
                                        case "FILL":
                                            imageView16R9.setScaleType(ImageView.ScaleType.FIT_XY);
                                            break;
                                        case "CROP":
                                            imageView16R9.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            break;
                                        case "CENTER":
                                            imageView16R9.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                            break;
                                        default:
                                            imageView16R9.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                            break;
                                    }
                                }
                            }
                            break;
                        case "VIDEO":
                            if (item.getFile() != null) {
                                ImageView16R9 image = new ImageView16R9(getContext());
                                image.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                                // The thumbnail request uses the video file's own URL; the play
                                // icon is stacked over it, and a tap opens VideoPlayerActivity
                                // with that URL as the "url" extra.
                                GlideViewUtils.loadImage(itemView, item.getFile().getUrl(), image, R.drawable.logo2, R.drawable.logo, null);
                                final ImageView button = new ImageView(getContext());
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2Px(48), DensityUtils.dp2Px(48));
                                params.gravity = Gravity.CENTER;
                                button.setLayoutParams(params);
                                button.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.st_ic_play));
                                button.setBackgroundResource(R.drawable.bg_video_play_icon);

                                FrameLayout frameLayout = new FrameLayout(getContext());
                                frameLayout.addView(image);
                                frameLayout.addView(button);
                                linearLayout.addView(new SlideItemView(getContext(), frameLayout, false, true));
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item.getFile() != null) {
                                            Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                            intent.putExtra("url", item.getFile().getUrl());
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                            break;
                        case "YOUTUBE":
                            // A YouTube item is shown only when a video id can be parsed; its
                            // thumbnail URL comes from the parser and a tap opens
                            // VideoPlayerActivity with the id as the "youtube" extra.
                            if (item.getYoutubeUrl() != null) {
                                String videoId = YouTubeUrlParser.getVideoId(item.getYoutubeUrl());
                                if (videoId != null) {
                                    String url = YouTubeUrlParser.getThumbnail(videoId);
                                    ImageView16R9 image2 = new ImageView16R9(getContext());
                                    image2.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                                    GlideViewUtils.loadImage(itemView, url, image2, R.drawable.logo2, 0, null);
                                    final ImageView button2 = new ImageView(getContext());
                                    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(DensityUtils.dp2Px(48), DensityUtils.dp2Px(48));
                                    params2.gravity = Gravity.CENTER;
                                    button2.setLayoutParams(params2);
                                    button2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.te_ic_slide_item_youtube));

                                    FrameLayout frameLayout2 = new FrameLayout(getContext());
                                    frameLayout2.addView(image2);
                                    frameLayout2.addView(button2);
                                    linearLayout.addView(new SlideItemView(getContext(), frameLayout2, false, true));
                                    button2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                                            intent.putExtra("youtube", videoId);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                            break;
                    }
                }

            }

            /**
             * Frame around one slide item: centers it at full width, draws the colored border when
             * requested, and can force a square shape.
             */
            class SlideItemView extends FrameLayout {
                private View itemView;
                private boolean square = false;
                private boolean border = false;

                public SlideItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
                    super(context, attrs);
                    init();
                }

                public SlideItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
                    super(context, attrs, defStyleAttr);
                    init();
                }

                public SlideItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
                    super(context, attrs, defStyleAttr, defStyleRes);
                    init();
                }

                /**
                 * Fields are assigned before init because init reads itemView and border.
                 */
                public SlideItemView(Context context, View itemView, boolean square, boolean border) {
                    super(context);
                    this.square = square;
                    this.itemView = itemView;
                    this.border = border;
                    init();
                }

                @Override
                protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                    super.onLayout(changed, left, top, right, bottom);
                    if (getLayoutParams() instanceof MarginLayoutParams) {
                        ((MarginLayoutParams) getLayoutParams()).topMargin = JavaUtils.toDp(8);
                    }
                }

                private void init() {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                    params.gravity = Gravity.CENTER;
                    itemView.setLayoutParams(params);
                    addView(itemView);
                    if (border) {
                        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border_colored));
                    }
                }

                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    if (square) {
                        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
                        setMeasuredDimension(width, width);
                    }
                }
            }
        }

        /**
         * Panorama page: shows the image and opens PanoramaViewActivity with its URL on tap;
         * without an image it shows the error drawable.
         */
        class PanoramaViewHolder extends PageBaseViewHolder {
            PageBaseView frameLayout;
            ImageView16R9 imageView16R9;

            public PanoramaViewHolder(ViewGroup parent) {
                super(parent, "صورة بانوراما");
                imageView16R9 = (ImageView16R9) (frameLayout = (PageBaseView) itemView).getChildAt2(0);
            }

            @Override
            public void setData(LecturePage data) {
                super.setData(data);
                if (data.getImage() != null) {
                    GlideViewUtils.loadImage(itemView, data.getImage().getUrl(), imageView16R9, R.drawable.logo2, R.drawable.ic_error, null);
                    imageView16R9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.getImage() != null) {
                                Intent intent = new Intent(getContext(), PanoramaViewActivity.class);
                                intent.putExtra("url", data.getImage().getUrl());
                                startActivity(intent);
                            }
                        }
                    });

                } else {
                    imageView16R9.setImageResource(R.drawable.ic_error);
                }
            }
        }

        /**
         * Base of every page holder: wraps the content view in a PageBaseView and holds at most
         * one appearance listener, which the adapter calls on detach and on recycle.
         */
        class PageBaseViewHolder extends BaseViewHolder<LecturePage> {
            private ViewHolderAppearanceListener viewHolderAppearanceListener;

            /**
             * parent is the content view built by OnCreateViewHolder, not the RecyclerView; it
             * becomes the card's child inside the PageBaseView.
             */
            public PageBaseViewHolder(ViewGroup parent, String title) {
                super(new PageBaseView(LectureReadFragment.this.getContext(), title, parent));
            }

            public void showed() {

            }

            /**
             * Called by the adapter when the page view is detached from the window.
             */
            public void hided() {
                if (viewHolderAppearanceListener != null) viewHolderAppearanceListener.onDisappeared();
            }

            /**
             * Replaces any earlier listener, so only the one from the latest bind is notified.
             */
            public void setViewHolderAppearanceListener(ViewHolderAppearanceListener viewHolderAppearanceListener) {
                this.viewHolderAppearanceListener = viewHolderAppearanceListener;
            }

            /**
             * Clearing after notifying means a listener hears onRecycled at most once and the next
             * bind starts with none.
             */
            void recycled() {
                if (viewHolderAppearanceListener != null) viewHolderAppearanceListener.onRecycled();
                viewHolderAppearanceListener = null;
            }

            @Override
            public void setData(LecturePage data) {
                super.setData(data);
            }

        }

        /**
         * Page frame: a title bar above a card holding the page's content view, filling the whole
         * page.
         */
        class PageBaseView extends LinearLayout {
            String title;
            private final ViewGroup child;

            public PageBaseView(Context context, String title, ViewGroup child) {
                super(context);
                this.title = title;
                this.child = child;
                init();
            }

            /**
             * Only the title-and-content constructor is supported; the inflation constructors
             * throw.
             */
            public PageBaseView(Context context, AttributeSet attrs) {
                super(context, attrs);
                throw new RuntimeException("Don't use this constructor");
            }

            public PageBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                throw new RuntimeException("Don't use this constructor");
            }

            void init() {
                int padding = DensityUtils.dp2Px(8);
                setPadding(padding, padding, padding, padding);
                setOrientation(LinearLayout.VERTICAL);
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground));
                // RecyclerView.LayoutParams with MATCH_PARENT in both directions, since ViewPager2
                // throws when a page does not fill it.
                this.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));

                AppCompatTextView textView = new AppCompatTextView(getContext());
                textView.setPadding(padding, padding, padding, padding);
                textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.st_bg_border));
                textView.setText(title);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_white_87));


                CardView cardView = new CardView(Adapter.this.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                params.topMargin = DensityUtils.dp2Px(8);
                cardView.setLayoutParams(params);
                // The content view becomes the card's only child, which getChildAt2 indexes into.
                cardView.addView(child);
                cardView.setCardElevation(0);

                addView(textView);
                addView(cardView);
            }

            /**
             * Reads a child of the content view: index 0 of a PDF page is its PDFView, not the
             * title bar.
             */
            public View getChildAt2(int index) {
                return child.getChildAt(index);
            }
        }

        /**
         * PDF page: shows a download button, a percentage ring while downloading, or the file in a
         * PDF viewer once it is on disk.
         */
        class PDFViewHolder extends PageBaseViewHolder {
            PageBaseView frameLayout;
            PDFView pdfView;
            Button downloadButton;
            BGradualProgress progressBar;

            public PDFViewHolder(ViewGroup parent) {
                super(parent, "ملف PDF");
                pdfView = (PDFView) (frameLayout = (PageBaseView) itemView).getChildAt2(0);
                downloadButton = (Button) frameLayout.getChildAt2(1);
                progressBar = (BGradualProgress) frameLayout.getChildAt2(2);
                // Kept out of the recycled pool, so the download observer stays bound to this
                // page's views.
                setIsRecyclable(false);
            }

            @Override
            public void setData(LecturePage data) {
                super.setData(data);
                // Pages without a file skip all of this, so the views keep the state they were
                // created with.
                if (data.getFile() != null) {
                    if (data.getFile().getDownloadableItem() != null) {
                        DownloadableItem downloadableItem = data.getFile().getDownloadableItem();
                        // FAILED and IDLE both offer the button to start the download.
                        if (downloadableItem.getState() == DownloadableItem.STATE_FAILED || downloadableItem.getState() == DownloadableItem.STATE_IDLE) {
                            downloadButton.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        } else if (downloadableItem.getState() == DownloadableItem.STATE_RUNNING) {
                            progressBar.setVisibility(View.VISIBLE);
                            downloadButton.setVisibility(View.GONE);
                            // A running download is joined through its existing LiveData; when
                            // DownloadUtils has none for the record, the download is started again
                            // with the same record.
                            LiveData<DownloadResponse> response = DownloadUtils.getDownloadLiveData(downloadableItem);
                            if (response != null) {
                                response.observe(this, downloadObserver);
                            } else {
                                DownloadUtils.download(downloadableItem, data.getFile().getTitle(), null, null)
                                        .observe(this, downloadObserver);
                            }
                        } else if (downloadableItem.getState() == DownloadableItem.STATE_FINISHED) {
                            // A FINISHED record whose file is no longer on disk falls back to the
                            // button, so the file can be fetched again.
                            File file = new File(data.getFile().getDownloadableItem().getFilePath());
                            if (file.exists()) {
                                // Vertical scrolling, no fling between pages, pages fitted to
                                // width, no long press; the same options are used after a download
                                // finishes.
                                pdfView.fromFile(file)
                                        .swipeHorizontal(false)
                                        .enableSwipe(true)
                                        .disableLongpress()
                                        .pageFling(false)
                                        .pageFitPolicy(FitPolicy.WIDTH)
                                        .load();
                                progressBar.setVisibility(View.GONE);
                                downloadButton.setVisibility(View.GONE);
                            } else {
                                progressBar.setVisibility(View.GONE);
                                downloadButton.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        downloadButton.setVisibility(View.VISIBLE);
                    }
                    // Storage permission is checked first; when it is missing, downloadFile runs
                    // only after the permission is granted.
                    downloadButton.setOnClickListener(v -> {
                        if (FileUtils.checkPermission(getContext())) {
                            downloadFile(data);
                        } else {
                            FileUtils.requestPermission(getActivity(), new FileUtils.RequestStoragePermissionListener() {
                                @Override
                                public void granted() {
                                    downloadFile(data);
                                }
                            });
                        }
                    });
                }

            }

            /**
             * Reuses the page's download record or creates one, stores its GUID on the matching
             * LectureFile row, then starts the download and observes its progress.
             */
            private void downloadFile(LecturePage data) {
                DownloadableItem item = data.getFile().getDownloadableItem();
                if (item == null) {
                    // New record with a random UUID, the type string "LECTURE_FILE", state IDLE,
                    // the file URL and the page's scId.
                    item = new DownloadableItem(UUID.randomUUID(), "LECTURE_FILE", 0, null, DownloadableItem.STATE_IDLE, data.getFile().getUrl(), data.scId);
                }
                // Attached to the page's file before the database write, so a later bind finds the
                // record and its state.
                data.getFile().setDownloadableItem(item);
                // Links the record to the row for this school, file id and session spy id;
                // DBFlow's executeUpdateDelete runs on the calling thread, here the main thread.
                SQLite.update(LectureFile.class)
                        .set(LectureFile_Table.downloadableItem_guid.eq(item.getGuid()))
                        .where(LectureFile_Table.scId.eq(baseViewModel.getSchool().getScId()))
                        .and(LectureFile_Table.id.eq(data.getFile().getId()))
                        .and(LectureFile_Table.spyId.eq(baseViewModel.getSession().getSpy().id))
                        .executeUpdateDelete();
                // Shows the ring at 0% straight away rather than waiting for the first progress
                // event.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                progressBar.setText("0%");
                downloadButton.setVisibility(View.GONE);
                DownloadUtils.download(item, data.getFile().getTitle(), null, null)
                        .observe(this, downloadObserver);
            }

            /**
             * Maps download events to the views: LOADING updates the ring, so a progress of 42.7
             * is truncated to "42%"; CANCELED and FAILED reset the ring, restore the button and
             * show an error toast; FINISHED opens the file, or shows the button when the file is
             * missing.
             */
            private final Observer<DownloadResponse> downloadObserver = downloadResponse -> {
                if (downloadResponse.getStatus() == UploadDownloadState.LOADING) {
                    progressBar.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.GONE);
                    progressBar.setText((int) downloadResponse.getProgress() + "%");
                    progressBar.setProgress((int) downloadResponse.getProgress());
                } else if (downloadResponse.getStatus() == UploadDownloadState.CANCELED || downloadResponse.getStatus() == UploadDownloadState.FAILED) {
                    progressBar.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.VISIBLE);
                    progressBar.setText("0%");
                    progressBar.setProgress(0);
                    Toasts.INSTANCE.error(getActivity(), "فشل تحميل الPDF", false);
                } else if (downloadResponse.getStatus() == UploadDownloadState.FINISHED) {
                    progressBar.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.GONE);
                    // The opened file comes from the download task, not from the record's stored
                    // path.
                    File file = downloadResponse.getDownloadTask().getFile();
                    if (file != null && file.exists()) {
                        pdfView.fromFile(file)
                                .swipeHorizontal(false)
                                .enableSwipe(true)
                                .disableLongpress()
                                .pageFling(false)
                                .pageFitPolicy(FitPolicy.WIDTH)
                                .load();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        downloadButton.setVisibility(View.VISIBLE);
                    }
                }
            };
        }

        /**
         * Web link page: the URL is loaded in the embedded WebView and shown above it; tapping the
         * URL opens it with an ACTION_VIEW intent.
         */
        class LinkViewHolder extends PageBaseViewHolder {
            PageBaseView relativeLayout;
            AppCompatTextView textView;
            WebView webView;

            public LinkViewHolder(ViewGroup parent) {
                super(parent, "صفحة ويب");
                textView = (AppCompatTextView) (relativeLayout = (PageBaseView) itemView).getChildAt2(0);
                webView = (WebView) relativeLayout.getChildAt2(1);
            }

            @Override
            public void setData(LecturePage page) {
                super.setData(page);
                if (page.getLink() != null) {
                    webView.loadUrl(page.getLink());
                    textView.setText(page.getLink());
                    textView.setOnClickListener(v -> {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getLink()));
                        // Launches only while the fragment is attached, since the tap can arrive
                        // after it was detached.
                        if (getActivity() != null && isAdded()) {
                            getActivity().startActivity(browserIntent);
                        }
                    });
                } else {
                    // A page without a link shows a toast and leaves the WebView as it was.
                    Toasts.INSTANCE.info(getActivity(), "لا يمكن تشغيل الرابط!", false);
                }
            }

        }

        /**
         * Single and multiple choice page. Selection and result state live on the
         * LectureQuestionChoice objects through isMyAnswer and isCorrect, which the choice rows
         * read whenever they are bound.
         */
        class ChoicesViewHolder extends PageBaseViewHolder {
            PageBaseView scrollView;
            LinearLayout linearLayout;
            ImageView imageView;
            AppCompatTextView textViewBold;
            RecyclerView recyclerView;
            FrameLayout buttonAndProgressContainer;
            Button button;
            ProgressBar progressBar;

            public ChoicesViewHolder(ViewGroup parent) {
                super(parent, "سؤال");
                // Parts are read by child index in the order OnCreateViewHolder added them;
                // changing that order breaks these casts.
                linearLayout = (LinearLayout) (scrollView = (PageBaseView) itemView).getChildAt2(0);
                imageView = (ImageView) linearLayout.getChildAt(0);
                textViewBold = (AppCompatTextView) linearLayout.getChildAt(1);
                recyclerView = (RecyclerView) linearLayout.getChildAt(2);
                buttonAndProgressContainer = (FrameLayout) linearLayout.getChildAt(3);
                button = (Button) buttonAndProgressContainer.getChildAt(0);
                progressBar = (ProgressBar) buttonAndProgressContainer.getChildAt(1);
                // Kept out of the recycled pool, so each page keeps its own adapter and response
                // observers.
                setIsRecyclable(false);
                textViewBold.setTextColor(ContextCompat.getColor(getContext(), R.color.black_white_87));
            }

            @Override
            public void setData(LecturePage data) {
                super.setData(data);
                // Re-enabled on every bind; the loop further down disables it again for a page
                // that is already answered.
                button.setEnabled(true);
                if (data.getImage() == null) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    GlideViewUtils.loadImage(itemView, data.getImage().getUrl(), imageView, R.drawable.logo2, R.drawable.ic_error, null);
                }
                textViewBold.setText(data.getTitle());
                // A fresh adapter per bind over the page's choices; the button handler and the
                // loops below all work on this adapter's data.
                ChoicesAdapter choicesAdapter = new ChoicesAdapter(Adapter.this.getContext(), data, data.getChoices());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Single choice needs a selection first; its id is sent together with
                        // data.id, and the observer is scoped to this holder.
                        if (data.getType2() == LecturePageType.SINGLE_CHOICE) {
                            if (choicesAdapter.getSelected() != null) {
                                viewModel.answerChoice(choicesAdapter.getSelected().id, data.id)
                                        .observe(ChoicesViewHolder.this, new Observer<StateFulResponse<LectureAnswerSingleChoiceResponse>>() {
                                            @Override
                                            public void onChanged(StateFulResponse<LectureAnswerSingleChoiceResponse> response) {
                                                if (response.getState() == RequestState.LOADING) {
                                                    button.setEnabled(false);
                                                    progressBar.setVisibility(View.VISIBLE);
                                                } else if (response.getState() == RequestState.ERROR) {
                                                    progressBar.setVisibility(View.GONE);
                                                    button.setEnabled(true);
                                                    // ERROR hides the spinner, re-enables the button and
                                                    // shows the message carried by the response.
                                                    Toasts.INSTANCE.error(getActivity(), response.getMessage(), false);
                                                } else if (response.getState() == RequestState.SUCCESS) {
                                                    progressBar.setVisibility(View.GONE);
                                                    // Status code 1: the response names the correct
                                                    // choice; every choice is re-flagged so only choices
                                                    // with that id are marked correct, then one full
                                                    // refresh draws them in green.
                                                    if (response.getData().getStatus().getStatusCode() == 1) {
                                                        Toasts.INSTANCE.success(getActivity(), "تم الحفظ", false);
                                                        for (int i = 0; i < choicesAdapter.getAllData().size(); i++) {
                                                            if (response.getData().getCorrectChoiceId() == choicesAdapter.getAllData().get(i).id) {
                                                                choicesAdapter.getAllData().get(i).setCorrect(true);
                                                            } else if (choicesAdapter.getAllData().get(i).isCorrect()) {
                                                                choicesAdapter.getAllData().get(i).setCorrect(false);
                                                            }
                                                        }
                                                        choicesAdapter.notifyDataSetChanged();
                                                    } else {
                                                        // Any code other than 1 first re-enables the button
                                                        // and shows the server message; code 4 then disables
                                                        // it again.
                                                        button.setEnabled(true);
                                                        Toasts.INSTANCE.warn(getActivity(), response.getData().getStatus().getMessage(), false);
                                                        // Code 4: the server already holds an answer; the
                                                        // list switches to the server's answer and correct
                                                        // choice, and the selection moves to the answered
                                                        // row so its box is the one checked.
                                                        if (response.getData().getStatus().getStatusCode() == 4) {
                                                            button.setEnabled(false);
                                                            for (int i = 0; i < choicesAdapter.getAllData().size(); i++) {
                                                                if (response.getData().getAnswerChoiceId() == choicesAdapter.getAllData().get(i).id) {
                                                                    choicesAdapter.getAllData().get(i).setMyAnswer(true);
                                                                    choicesAdapter.setSelectedPosition(i);
                                                                } else if (choicesAdapter.getAllData().get(i).isMyAnswer()) {
                                                                    choicesAdapter.getAllData().get(i).setMyAnswer(false);
                                                                }
                                                                if (response.getData().getCorrectChoiceId() == choicesAdapter.getAllData().get(i).id) {
                                                                    choicesAdapter.getAllData().get(i).setCorrect(true);
                                                                } else if (choicesAdapter.getAllData().get(i).isCorrect()) {
                                                                    choicesAdapter.getAllData().get(i).setCorrect(false);
                                                                }
                                                            }
                                                            choicesAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                            } else {
                                Toasts.INSTANCE.warn(getActivity(), "يجب تحديد اجابة", false);
                            }
                        } else {
                            // Multiple choice sends every choice currently flagged as my answer;
                            // an empty list is sent as it is.
                            List<Long> choices = new ArrayList<>();
                            for (LectureQuestionChoice choice : choicesAdapter.getAllData()) {
                                if (choice.isMyAnswer()) {
                                    choices.add(choice.id);
                                }
                            }
                            viewModel.answerChoices(choices, data.id)
                                    .observe(ChoicesViewHolder.this, new Observer<StateFulResponse<LectureAnswerMultiChoiceResponse>>() {
                                        @Override
                                        public void onChanged(StateFulResponse<LectureAnswerMultiChoiceResponse> response) {
                                            if (response.getState() == RequestState.LOADING) {
                                                button.setEnabled(false);
                                                progressBar.setVisibility(View.VISIBLE);
                                            } else if (response.getState() == RequestState.ERROR) {
                                                progressBar.setVisibility(View.GONE);
                                                button.setEnabled(true);
                                                Toasts.INSTANCE.error(getActivity(), response.getMessage(), false);
                                            } else if (response.getState() == RequestState.SUCCESS) {
                                                progressBar.setVisibility(View.GONE);
                                                if (response.getData().getStatus().getStatusCode() == 1) {
                                                    Toasts.INSTANCE.success(getActivity(), "تم الحفظ", false);
                                                    for (int i = 0; i < choicesAdapter.getAllData().size(); i++) {
                                                        // Marks correct every choice whose id is in the
                                                        // returned list and clears the flag on all others.
                                                        if (response.getData().getCorrectChoiceIds().contains(choicesAdapter.getAllData().get(i).id)) {
                                                            choicesAdapter.getAllData().get(i).setCorrect(true);
                                                        } else if (choicesAdapter.getAllData().get(i).isCorrect()) {
                                                            choicesAdapter.getAllData().get(i).setCorrect(false);
                                                        }
                                                    }
                                                    choicesAdapter.notifyDataSetChanged();
                                                } else {
                                                    button.setEnabled(true);
                                                    Toasts.INSTANCE.warn(getActivity(), response.getData().getStatus().getMessage(), false);
                                                    // Code 4 syncs both the answer and correct flags to
                                                    // the server's id lists and keeps the button locked.
                                                    if (response.getData().getStatus().getStatusCode() == 4) {
                                                        button.setEnabled(false);
                                                        for (int i = 0; i < choicesAdapter.getAllData().size(); i++) {
                                                            if (response.getData().getAnswerChoiceIds().contains(choicesAdapter.getAllData().get(i).id)) {
                                                                choicesAdapter.getAllData().get(i).setMyAnswer(true);
                                                            } else if (choicesAdapter.getAllData().get(i).isMyAnswer()) {
                                                                choicesAdapter.getAllData().get(i).setMyAnswer(false);
                                                            }
                                                            if (response.getData().getCorrectChoiceIds().contains(choicesAdapter.getAllData().get(i).id)) {
                                                                choicesAdapter.getAllData().get(i).setCorrect(true);
                                                            } else if (choicesAdapter.getAllData().get(i).isCorrect()) {
                                                                choicesAdapter.getAllData().get(i).setCorrect(false);
                                                            }
                                                        }
                                                        choicesAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                });
                recyclerView.setAdapter(choicesAdapter);
                // Rows may take focus by default; an answered page blocks that below.
                recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                // The first choice already answered locks the page: its selection is shown, the
                // button and list are disabled, and focus into the rows is blocked.
                for (LectureQuestionChoice choice : data.getChoices()) {
                    if (choice.isMyAnswer()) {
                        choicesAdapter.setSelected(choice);
                        button.setEnabled(false);
                        recyclerView.setEnabled(false);
                        recyclerView.setClickable(false);
                        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS | ViewGroup.FOCUS_AFTER_DESCENDANTS);
                        break;
                    }
                }

                // For single choice a tap moves the selection: the old row loses the my-answer
                // flag, the tapped one gains it, and the list redraws so only one box is checked.
                // A negative old position, meaning nothing was selected, skips the clearing.
                if (data.getType2() == LecturePageType.SINGLE_CHOICE) {
                    choicesAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            int oldPosition = choicesAdapter.getSelectedPosition();
                            choicesAdapter.setSelectedPosition(position);
                            if (oldPosition >= 0)
                                choicesAdapter.getItem(oldPosition).setMyAnswer(false);
                            choicesAdapter.getItem(position).setMyAnswer(true);
                            choicesAdapter.notifyDataSetChanged();
                        }
                    });
                }

            }

            /**
             * Choice list adapter; for single choice it preselects a choice already answered, the
             * last such choice when several are flagged.
             */
            class ChoicesAdapter extends RecyclerArrayAdapter<LectureQuestionChoice> {
                LecturePage lecturePage;

                public ChoicesAdapter(Context context, LecturePage page, List<LectureQuestionChoice> choices) {
                    super(context, choices);
                    this.lecturePage = page;
                    if (page.getType2() == LecturePageType.SINGLE_CHOICE) {
                        for (LectureQuestionChoice choice : choices) {
                            if (choice.isMyAnswer()) {
                                setSelected(choice);

                            }
                        }
                    }
                }

                /**
                 * Row layout: a right-aligned checkbox and up to three lines of text to its left.
                 * The checkbox ignores direct taps, so clicks reach the row's own listeners.
                 */
                @Override
                public BaseViewHolder<LectureQuestionChoice> OnCreateViewHolder(ViewGroup parent, int viewType) {
                    RelativeLayout relativeLayout = new RelativeLayout(getContext());
                    relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    int padding = DensityUtils.dp2Px(8);
                    relativeLayout.setPadding(padding, padding, padding, padding);

                    AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
                    checkBox.setId(View.generateViewId());
                    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-2, -2);
                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    checkBox.setLayoutParams(imageParams);
                    checkBox.setClickable(false);

                    AppCompatTextView textView = new AppCompatTextView(getContext());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    params.addRule(RelativeLayout.LEFT_OF, checkBox.getId());
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    textView.setLayoutParams(params);
                    textView.setMaxLines(3);


                    relativeLayout.addView(checkBox);
                    relativeLayout.addView(textView);

                    return new ViewHolder(relativeLayout);
                }

                class ViewHolder extends BaseViewHolder<LectureQuestionChoice> {
                    AppCompatCheckBox checkBox;
                    AppCompatTextView textView;

                    public ViewHolder(View itemView) {
                        super(itemView);
                        checkBox = (AppCompatCheckBox) ((ViewGroup) itemView).getChildAt(0);
                        textView = (AppCompatTextView) ((ViewGroup) itemView).getChildAt(1);
                        // Rows are not recycled, which keeps each row's check listener tied to its
                        // own choice.
                        setIsRecyclable(false);
                    }

                    @Override
                    public void setData(LectureQuestionChoice choice) {
                        super.setData(choice);
                        // Multiple choice: a row tap toggles the box, and the box writes the new
                        // state to the choice.
                        if (lecturePage.getType2() == LecturePageType.MULTI_CHOICE) {
                            itemView.setOnClickListener(v -> {
                                checkBox.toggle();
                            });
                            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                choice.setMyAnswer(isChecked);
                            });
                        }
                        // Choices marked correct after saving get a green background; others are
                        // transparent.
                        if (choice.isCorrect()) {
                            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.md_green100));
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87));
                        } else {
                            itemView.setBackgroundColor(Color.TRANSPARENT);
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_white_87));
                        }

                        textView.setText(choice.getTitle());
                        // Single choice checks only the row at the adapter's selected position;
                        // multiple choice mirrors isMyAnswer. In the multiple case the check
                        // listener is already set, so this writes the same value back to the
                        // choice.
                        if (lecturePage.getType2() == LecturePageType.SINGLE_CHOICE) {
                            checkBox.setChecked(getSelectedPosition() == getAdapterPosition());
                        } else {
                            checkBox.setChecked(choice.isMyAnswer());
                        }
                    }
                }
            }
        }

        /**
         * Fill-in-the-blanks page: the passage is HTML with blank tags, and words from the
         * horizontal list are dragged onto blanks. answersItems maps each blank's UUID to the word
         * placed in it and is what gets sent on save.
         */
        class BlanksViewHolder extends PageBaseViewHolder {
            private final PageBaseView baseView;
            private final AppCompatTextView textView;
            private final RecyclerView recyclerView;
            private final FrameLayout buttonAndProgressContainer;
            private final Button button;
            private final ProgressBar progressBar;
            private ValuesAdapter valuesAdapter;
            private final int dragHoverColor;
            private final int dragAcceptColor;
            /**
             * Counts setText calls; a background render is applied only if no newer one started
             * since, so a slower earlier render cannot overwrite newer text.
             */
            private final AtomicInteger textGeneration = new AtomicInteger();

            public BlanksViewHolder(ViewGroup parent) {
                super(parent, "فراغات");
                baseView = (PageBaseView) itemView;
                textView = (AppCompatTextView) baseView.getChildAt2(0);
                recyclerView = (RecyclerView) baseView.getChildAt2(1);
                buttonAndProgressContainer = (FrameLayout) baseView.getChildAt2(2);
                button = (Button) buttonAndProgressContainer.getChildAt(0);
                progressBar = (ProgressBar) buttonAndProgressContainer.getChildAt(1);
                setIsRecyclable(false);
                // ANDing with 0x55ffffff keeps the RGB and caps alpha at 0x55: an opaque
                // 0xFFRRGGBB becomes 0x55RRGGBB, about 33% opacity. The accept tint marks every
                // blank during a drag, the hover tint the one under the finger.
                dragAcceptColor = ContextCompat.getColor(Adapter.this.getContext(), R.color.blue_700) & 0x55ffffff;
                dragHoverColor = ContextCompat.getColor(Adapter.this.getContext(), R.color.md_green500) & 0x55ffffff;
            }

            @Override
            public void setData(LecturePage data) {
                super.setData(data);
                // A concurrent map because it is filled on a disk thread and later read and
                // changed on the main thread by the tap, drop and response handlers.
                final Map<UUID, LectureBlankItem> answersItems = new ConcurrentHashMap<>();
                new AppExecutors.DiskIOThreadExecutor()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                // Words that already carry a UUID were placed in the blank with
                                // that UUID, so they seed the map; rendering starts only after the
                                // map is filled, from the same background task.
                                for (LectureBlankItem item : data.getValues()) {
                                    if (item.getUuid() != null) {
                                        answersItems.put(item.getUuid(), item);
                                    }
                                }
                                setText(data, answersItems);
                            }
                        });
                // Chips are bound from the same values list whose UUIDs seeded the map.
                valuesAdapter = new ValuesAdapter(getContext(), data.getValues());
                recyclerView.setAdapter(valuesAdapter);


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the current map as the answer; LOADING disables the button and
                        // shows the spinner, ERROR hides the spinner, restores the button and
                        // shows the response message.
                        viewModel.answerBlanks(answersItems, data.id)
                                .observe(BlanksViewHolder.this, new Observer<StateFulResponse<ListResponse<LectureBlankItem>>>() {
                                    @Override
                                    public void onChanged(StateFulResponse<ListResponse<LectureBlankItem>> response) {
                                        if (response.getState() == RequestState.LOADING) {
                                            button.setEnabled(false);
                                            progressBar.setVisibility(View.VISIBLE);
                                        } else if (response.getState() == RequestState.ERROR) {
                                            progressBar.setVisibility(View.GONE);
                                            button.setEnabled(true);

                                            Toasts.INSTANCE.error(getActivity(), response.getMessage(), false);

                                        } else if (response.getState() == RequestState.SUCCESS) {
                                            progressBar.setVisibility(View.GONE);

                                            // On code 1 the returned items decide: each local word
                                            // takes the UUID the server gave its id, and words the
                                            // server did not return are removed from the map and
                                            // freed. If words 7 and 9 were placed but only 7 comes
                                            // back, word 9 returns to the list as draggable.
                                            // Passage and chips are then redrawn.
                                            if (response.getData().getStatus().getStatusCode() == 1) {
                                                Toasts.INSTANCE.success(getActivity(), "تم الحفظ", false);
                                                // Keyed by word id, giving the UUID the server
                                                // assigned to each returned word.
                                                LongSparseArray<UUID> uuid = new LongSparseArray<>();
                                                for (LectureBlankItem item : response.getData().getItems()) {
                                                    uuid.put(item.getId(), item.getUuid());
                                                }
                                                for (LectureBlankItem item : data.getValues()) {
                                                    if (uuid.containsKey(item.getId())) {
                                                        item.setUuid(uuid.get(item.getId()));
                                                    } else {
                                                        if (item.getUuid() != null) {
                                                            answersItems.remove(item.getUuid());
                                                        }
                                                        item.setUuid(null);
                                                    }
                                                }
                                                setText(data, answersItems);
                                                valuesAdapter.notifyDataSetChanged();
                                            } else {
                                                Toasts.INSTANCE.warn(getActivity(), response.getData().getStatus().getMessage(), false);
                                                // Other codes only show the server message; code 4
                                                // has no extra handling.
                                                switch (response.getData().getStatus().getStatusCode()) {
                                                    case 4:

                                                        break;
                                                }
                                            }
                                            // The button is re-enabled after any response that
                                            // reached the server, saved or not.
                                            button.setEnabled(true);
                                        }
                                    }
                                });
                    }
                });
            }


            /**
             * Renders the passage off the main thread: HtmlParser builds the text while this tag
             * handler turns each blank tag into an underlined, clickable slot showing its placed
             * word; the result is applied on the main thread together with a fresh drag listener.
             */
            private void setText(LecturePage data, Map<UUID, LectureBlankItem> answersItems) {
                final int generation = textGeneration.incrementAndGet();
                new AppExecutors.DiskIOThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        Spanned spanned = HtmlParser.buildSpannedText(data.getContent(), new HtmlParser.TagHandler() {
                            @Override
                            public boolean handleTag(boolean opening, String tag, Editable editable, Attributes attributes) {
                                // Only blank tags are handled here; returning false leaves every
                                // other tag to the parser.
                                if (tag != null && tag.equalsIgnoreCase("blank")) {
                                    if (!opening) {
                                        // At the closing tag the search runs from the most
                                        // recently added BlankSpan, which is the marker left by
                                        // the matching opening tag; with no markers the tag is
                                        // left to the parser.
                                        BlankSpan[] spans = editable.getSpans(0, editable.length(), BlankSpan.class);
                                        if (spans == null) {
                                            return false;
                                        }
                                        if (spans.length == 0) {
                                            return false;
                                        }

                                        for (int j = spans.length - 1; j >= 0; j--) {
                                            BlankSpan blankSpan = spans[j];
                                            if (editable.getSpanFlags(blankSpan) == Spanned.SPAN_MARK_MARK) {
                                                int start = editable.getSpanStart(blankSpan);
                                                editable.removeSpan(blankSpan);
                                                // The word placed in this blank, if any, is looked
                                                // up by the marker's UUID.
                                                LectureBlankItem item = answersItems.get(blankSpan.uuid);
                                                if (item != null) {
                                                    String content = item.getContent();

                                                    // Short words are padded with underscores so blanks
                                                    // keep a similar width: for "cat" (3 characters)
                                                    // each side gets (16 - 3) / 2 - 2 = 4, giving 11
                                                    // characters; from 11 characters on no padding is
                                                    // added.
                                                    if (content.length() < 16) {
                                                        String padding = Strings.repeat("_", Math.max(0, (16 - content.length()) / 2 - 2));
                                                        content = padding + content + padding;
                                                    }
                                                    editable.append(content);
                                                } else {
                                                    // An empty blank shows twelve underscores.
                                                    editable.append("____________");
                                                }
                                                int end = editable.length();

                                                // The space is appended after end is taken, so the
                                                // blank's spans stop before it and text following
                                                // the tag is kept apart from the slot.
                                                editable.append(' ');
                                                // Both spans cover the slot's text; an empty range
                                                // would leave the blank without highlight or tap
                                                // handling.
                                                if (start < end && start >= 0) {
                                                    editable.setSpan(blankSpan, start, end, Spanned.SPAN_MARK_MARK);
                                                    // Tapping a filled blank empties it: the word's chip
                                                    // gets its UUID cleared so it is draggable again,
                                                    // the entry leaves the map, and the re-render brings
                                                    // back the underscores. Tapping an empty blank shows
                                                    // a hint toast.
                                                    editable.setSpan(new ClickableSpan() {
                                                        @Override
                                                        public void onClick(@NonNull View widget) {
                                                            if (answersItems.containsKey(blankSpan.uuid)) {
                                                                // The bound check skips the chip update when the
                                                                // placed word is not found in the list.
                                                                int pos = valuesAdapter.getItemPosition(answersItems.get(blankSpan.uuid));
                                                                if (pos > -1 && pos < valuesAdapter.getCount()) {
                                                                    valuesAdapter.getItem(pos).setUuid(null);
                                                                    valuesAdapter.notifyItemChanged(pos);
                                                                }

                                                                answersItems.remove(blankSpan.uuid);
                                                                setText(data, answersItems);
                                                            } else {
                                                                Toasts.INSTANCE.info(getActivity(), "اسحب احد الكلمات في الاسفل و افلته في الفراغ", false);
                                                            }

                                                        }
                                                    }, start, end, Spanned.SPAN_MARK_MARK);
                                                }
                                                return true;
                                            }
                                        }

                                        return true;
                                    } else {
                                        // Opening tag: a zero-length BlankSpan marks where the
                                        // slot starts and carries the tag's uuid attribute. A
                                        // missing or malformed uuid leaves no marker.
                                        String uuidString = attributes.getValue("uuid");
                                        if (uuidString != null) {
                                            try {
                                                UUID uuid = UUID.fromString(uuidString);
                                                editable.setSpan(new BlankSpan(uuid), editable.length(), editable.length(), Spanned.SPAN_MARK_MARK);

                                            } catch (Exception ignored) {

                                            }
                                        }
                                        return true;
                                    }
                                }
                                return false;
                            }
                        });
                        new AppExecutors.MainThreadExecutor()
                                .execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Drops the result when a newer render has started.
                                        if (textView != null && generation == textGeneration.get()) {

                                            // The SPANNABLE buffer type lets the drag code cast
                                            // the text to SpannableString and set it again to
                                            // redraw after hover state changes.
                                            textView.setText(spanned, TextView.BufferType.SPANNABLE);
                                            // A new drag listener per render, so its cached spans
                                            // and hit boxes always belong to the text it was
                                            // created with.
                                            textView.setOnDragListener(new View.OnDragListener() {
                                                Rect[] rects = null;
                                                BlankSpan[] blankSpans = null;
                                                boolean entered = false;
                                                BlankSpan hoveredBlankSpan = null;
                                                SpannableString ss;

                                                @Override
                                                public boolean onDrag(View v, DragEvent event) {
                                                    final int action = event.getAction();
                                                    switch (action) {
                                                        case DragEvent.ACTION_DRAG_STARTED:
                                                            // A Boolean tag tells BlankSpan to paint drag
                                                            // backgrounds.
                                                            textView.setTag(true);
                                                            // Hit boxes are computed on the first drag only:
                                                            // horizontally from the slot's start and end
                                                            // offsets, swapped when the text runs right to left,
                                                            // and vertically from the bounds of the line where
                                                            // the slot starts.
                                                            if (blankSpans == null) {
                                                                Layout layout = textView.getLayout();
                                                                Spanned spanned = ((Spanned) textView.getText());
                                                                blankSpans = spanned.getSpans(0, spanned.length(), BlankSpan.class);
                                                                rects = new Rect[blankSpans.length];
                                                                int index = 0;
                                                                // hit area of each blank, widened by 50px on every side
                                                                for (BlankSpan span : blankSpans) {
                                                                    int start = spanned.getSpanStart(span);
                                                                    int end = spanned.getSpanEnd(span);
                                                                    int left = (int) layout.getPrimaryHorizontal(start);
                                                                    int right = (int) layout.getPrimaryHorizontal(end);
                                                                    if (left > right) {
                                                                        int swap = left;
                                                                        left = right;
                                                                        right = swap;
                                                                    }
                                                                    int startLine = layout.getLineForOffset(start);
                                                                    int endLine = layout.getLineForOffset(end);

                                                                    Rect rect = new Rect();
                                                                    layout.getLineBounds(startLine, rect);

                                                                    int[] location = new int[2];
                                                                    textView.getLocationOnScreen(location);
                                                                    int y = location[1];

                                                                    int scrollY = textView.getScrollY();
                                                                    int dragShadowMargin = textView.getCompoundPaddingTop();

                                                                    rect.top -= 50;
                                                                    rect.bottom += 50;
                                                                    rect.left = left - 50;
                                                                    rect.right = right + 50;
                                                                    rects[index++] = rect;
                                                                }
                                                            }
                                                            // Setting the same text again forces a redraw so
                                                            // every blank picks up the accept tint.
                                                            ss = ((SpannableString) textView.getText());
                                                            textView.setText(ss, TextView.BufferType.SPANNABLE);
                                                            return true;

                                                        case DragEvent.ACTION_DRAG_ENTERED:
                                                            entered = true;
                                                            return true;
                                                        case DragEvent.ACTION_DRAG_LOCATION:
                                                            // Only while the drag is over the text: each box is
                                                            // tested, hover flags updated, and the text redrawn
                                                            // only when a flag changed. When boxes overlap, the
                                                            // last one containing the point becomes the hovered
                                                            // blank.
                                                            if (entered) {
                                                                int x = (int) event.getX();
                                                                int y = (int) event.getY();
                                                                hoveredBlankSpan = null;
                                                                boolean updated = false;
                                                                int index = 0;
                                                                for (Rect rect : rects) {
                                                                    boolean contains = x > rect.left && x < rect.right && y > rect.top && y < rect.bottom;
                                                                    if (blankSpans[index].hovered != contains) {
                                                                        updated = true;
                                                                    }
                                                                    if (contains) {
                                                                        hoveredBlankSpan = blankSpans[index];
                                                                    }
                                                                    blankSpans[index].hovered = contains;
                                                                    index++;
                                                                }
                                                                if (updated) {
                                                                    textView.setText(ss, TextView.BufferType.SPANNABLE);
                                                                }

                                                            }
                                                            return true;
                                                        case DragEvent.ACTION_DRAG_EXITED:
                                                            entered = false;
                                                            return true;
                                                        case DragEvent.ACTION_DROP:
                                                            entered = false;
                                                            // Only the first clip item is read; startDrag puts
                                                            // exactly one there, an Intent with the word's id,
                                                            // content and list position.
                                                            ClipData.Item dragged = event.getClipData().getItemAt(0);
                                                            textView.setTag(null);

                                                            if (hoveredBlankSpan != null) {
                                                                int start = ss.getSpanStart(hoveredBlankSpan);
                                                                int end = ss.getSpanEnd(hoveredBlankSpan);
                                                                // A filled blank first gives its old word back to
                                                                // the list; the new entry goes into the map, the
                                                                // dragged chip at pos is marked with the blank's
                                                                // UUID so it turns grey, and the re-render installs
                                                                // a new listener.
                                                                if (end > start) {
                                                                    Intent dragIntent = dragged.getIntent();
                                                                    long id = dragIntent.getLongExtra("id", 0);
                                                                    String content = dragIntent.getStringExtra("content");
                                                                    int pos = dragIntent.getIntExtra("position", -1);
                                                                    LectureBlankItem item = new LectureBlankItem();
                                                                    item.setId(id);
                                                                    item.setContent(content);
                                                                    item.setUuid(hoveredBlankSpan.uuid);
                                                                    if (answersItems.containsKey(hoveredBlankSpan.uuid)) {

                                                                        LectureBlankItem old = answersItems.get(hoveredBlankSpan.uuid);
                                                                        int oldPos = valuesAdapter.getItemPosition(old);
                                                                        if (oldPos >= 0 && oldPos < valuesAdapter.getCount()) {
                                                                            valuesAdapter.getItem(oldPos).setUuid(null);
                                                                            valuesAdapter.notifyItemChanged(oldPos);
                                                                        }
                                                                        answersItems.remove(hoveredBlankSpan.uuid);
                                                                    }
                                                                    answersItems.put(hoveredBlankSpan.uuid, item);
                                                                    valuesAdapter.getItem(pos).setUuid(hoveredBlankSpan.uuid);
                                                                    valuesAdapter.notifyItemChanged(pos);
                                                                    setText(data, answersItems);
                                                                }
                                                            } else {
                                                                // A drop away from every blank only redraws the
                                                                // text.
                                                                textView.setText(ss, TextView.BufferType.SPANNABLE);
                                                            }
                                                            return true;
                                                        // Drag end, dropped or not: clears hover flags and
                                                        // the tag so the tints disappear on redraw.
                                                        case DragEvent.ACTION_DRAG_ENDED:
                                                            entered = false;
                                                            if (blankSpans != null) {
                                                                for (BlankSpan span : blankSpans) {
                                                                    span.hovered = false;
                                                                }
                                                                textView.setTag(null);
                                                                textView.setText(ss, TextView.BufferType.SPANNABLE);
                                                            }
                                                            return true;
                                                        default:
                                                            // Any other action is logged and reported as not
                                                            // handled.
                                                            Log.e("DragDrop Example", "Unknown action type received by OnDragListener.");
                                                            return false;
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                });

            }

            /**
             * Word chips for the blanks page, bound from the page's values.
             */
            class ValuesAdapter extends RecyclerArrayAdapter<LectureBlankItem> {

                public ValuesAdapter(Context context, List<LectureBlankItem> objects) {
                    super(context, objects);
                }

                @Override
                public BaseViewHolder<LectureBlankItem> OnCreateViewHolder(ViewGroup parent, int viewType) {
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
                    frameLayout.setBackgroundResource(R.drawable.te_edittext_enable);
                    AppCompatTextView textView = new AppCompatTextView(getContext());
                    textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));

                    int padding = DensityUtils.dp2Px(4);
                    textView.setPadding(padding, padding, padding, padding);
                    frameLayout.addView(textView);

                    return new ViewHolder(frameLayout);
                }

                class ViewHolder extends BaseViewHolder<LectureBlankItem> {
                    AppCompatTextView textView;

                    public ViewHolder(View itemView) {
                        super(itemView);
                        textView = (AppCompatTextView) ((FrameLayout) itemView).getChildAt(0);
                    }

                    @Override
                    public void setData(LectureBlankItem data) {
                        super.setData(data);
                        textView.setText(data.getContent());
                        // A word already placed in a blank is greyed out and loses its long-press
                        // handler; a free word starts a drag on tap or long press.
                        if (data.getUuid() != null) {
                            itemView.setBackgroundResource(R.drawable.te_edittext_disable);
                            itemView.setOnLongClickListener(null);
                        } else {
                            itemView.setBackgroundResource(R.drawable.te_edittext_enable);
                            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    startDrag(v, data);
                                    return true;
                                }
                            });
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startDrag(v, data);
                                }
                            });
                        }
                    }

                    /**
                     * Packs the word's id, content and adapter position into an Intent inside the
                     * ClipData, which is all the passage's drop handler reads. Flags 0 requests no
                     * global drag.
                     */
                    void startDrag(View v, LectureBlankItem item) {
                        Intent intent = new Intent();
                        intent.putExtra("id", item.getId());
                        intent.putExtra("content", item.getContent());
                        intent.putExtra("position", getAdapterPosition());
                        ClipData.Item clipItem = new ClipData.Item(intent);
                        // text/vnd.android.intent marks a clip carrying an Intent; the clip label
                        // is the word id.
                        String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_INTENT};
                        ClipData dragData = new ClipData(String.valueOf(item.getId()), clipDescription, clipItem);

                        // The drag shadow is drawn from the chip itself.
                        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                        v.startDrag(dragData,  // data to be dragged
                                myShadow,  // drag shadow builder
                                null, 0);
                    }
                }
            }

            /**
             * Underline span marking one blank; the same instance is the parse marker, the
             * hit-test key and the drawing style, and the drag listener switches hovered.
             */
            class BlankSpan extends UnderlineSpan {
                final UUID uuid;
                boolean hovered = false;

                public BlankSpan(UUID uuid) {

                    this.uuid = uuid;
                }

                @Override
                public void updateDrawState(TextPaint tp) {
                    super.updateDrawState(tp);
                    tp.setColor(0xFF00719B);
                    tp.linkColor = 0xFF00719B;
                    tp.setUnderlineText(true);
                    tp.setFakeBoldText(true);
                    if (textView.getTag() != null) {
                        if (textView.getTag() instanceof Boolean) {
                            tp.bgColor = hovered ? dragHoverColor : dragAcceptColor;
                        }
                    }
                }
            }
        }
    }
}
