/*
 * Shows one news article in full: title, content, date, header image, an optional video link, a
 * horizontal strip of further images and a share action. The article id comes from the fragment
 * arguments and is kept, together with the loaded article, in the fragment-scoped
 * ArticleReadViewModel. The activity-scoped BaseViewModel supplies the school id, the person's
 * token and the menu items. onViewCreated wires the views and calls load, which reuses the held
 * article or fetches it and drives the spinner and retry button by request state; a separate
 * viewNews call reports the view and only logs its state. The host must implement MainCallbacks,
 * whose app bar reInit retitles.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.SlidingImagesActivity;
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.ImageView16R9;
import iq.ixnolio.smartschools.customs.views.SquareImageView;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.Article;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.student.viewModel.ArticleReadViewModel;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class ArticleReadFragment extends Hilt_ArticleReadFragment implements ReInitable {
    private static final String PARAM_ID = "id";
    private static final String PARAM_FROM_NOTIFICATION = "frm_noti";

    private AppCompatTextView title;
    private AppCompatTextView content;
    private AppCompatTextView date;
    private ImageView share;
    private ImageView play;
    private ImageView16R9 imageView;
    private RecyclerView imagesList;
    private ProgressBar progressBar;
    private Button retryButton;
    private BaseViewModel baseViewModel;
    private ArticleReadViewModel articleReadViewModel;

    private MainCallbacks mainCallbacks;

    /**
     * Puts the arguments in a Bundle so they survive the system recreating the fragment.
     */
    public static ArticleReadFragment newInstance(long id, boolean fromNotification) {
        ArticleReadFragment fragment = new ArticleReadFragment();
        Bundle args = new Bundle();
        args.putLong(PARAM_ID, id);
        args.putBoolean(PARAM_FROM_NOTIFICATION, fromNotification);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument form, with fromNotification set to false.
     */
    public static ArticleReadFragment newInstance(long id) {
        return newInstance(id, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.st_fragment_article_read, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both models are looked up only on the first view creation; a recreated view on the same
        // fragment instance keeps the existing references.
        if (baseViewModel == null || articleReadViewModel == null) {
            baseViewModel = new ViewModelProvider(requireActivity()).get(BaseViewModel.class);
            // Scoped to this fragment, so the id and the loaded article outlive configuration
            // changes.
            articleReadViewModel = new ViewModelProvider(this).get(ArticleReadViewModel.class);
            if (getArguments() != null) {
                long id = getArguments().getLong(PARAM_ID);
                // An id of 0 in the arguments ends setup here, before any view is looked up, so
                // nothing is loaded or shown.
                if (id == 0) return;
                // An id already held by the model, as after a configuration change, is kept rather
                // than overwritten from the arguments.
                if (articleReadViewModel.getId() == 0) {
                    articleReadViewModel.setId(id);
                }
            }
        }
        // Reached with id 0 when, for example, no arguments were given; the toast is shown but
        // setup still continues.
        if(articleReadViewModel.getId()==0){
            Toasts.INSTANCE.error(getActivity(),"خطأ في تحميل المقالة",false);
        }
        imageView = view.findViewById(R.id.st_article_read_image);
        title = view.findViewById(R.id.st_article_read_title);
        content = view.findViewById(R.id.st_article_read_content);
        date = view.findViewById(R.id.st_article_read_date);
        share = view.findViewById(R.id.st_article_read_share);
        play = view.findViewById(R.id.st_article_read_play);
        imagesList = view.findViewById(R.id.st_article_read_images_list);
        progressBar = view.findViewById(R.id.st_fragment_articles_progressBar);
        retryButton = view.findViewById(R.id.retryButton);
        load();
        // Retry hides itself and runs load again; load shows the button again on failure.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryButton.setVisibility(View.GONE);
                load();
            }
        });
        // Reports the article as viewed using the school id and the article id, and only logs the
        // response; it expects the activity-scoped model to already hold a school.
        articleReadViewModel.viewNews(
                baseViewModel.getSchool().getScId(),
                articleReadViewModel.getId()
        ).observe(getViewLifecycleOwner(), articleViewResponse -> {
            Log.e("News", "onViewCreated: "+articleViewResponse.getState());
        });
    }

    /**
     * Uses the model's article when one is already held, as after the view is recreated. Otherwise
     * it requests the article with the school id and the person's token and reacts to each state
     * the LiveData emits. The observer is tied to the view lifecycle, so it stops when the view is
     * destroyed.
     */
    private void load() {
        if (articleReadViewModel.getArticle() != null) {
            setValues();
        } else {
            articleReadViewModel.getArticle(
                    baseViewModel.getSchool().getScId(),
                    baseViewModel.getPerson().getToken()
            ).observe(getViewLifecycleOwner(), new Observer<StateFulResponse<SingleResponse<Article>>>() {
                @Override
                public void onChanged(StateFulResponse<SingleResponse<Article>> singleResponseStateFulResponse) {
                    if (singleResponseStateFulResponse.getState().equals(RequestState.SUCCESS)) {
                        // A SUCCESS state does not guarantee an article: the model may still hold
                        // none, and that case is handled like an error.
                        if(articleReadViewModel.getArticle()!=null) {
                            setValues();
                        }else {
                            Toasts.INSTANCE.info(getActivity(), "فشل تحميل الخبر, تحقق من الاتصال بشبكة الانترنت", false);
                            retryButton.setVisibility(View.VISIBLE);
                        }
                        progressBar.setVisibility(View.GONE);
                    } else if (singleResponseStateFulResponse.getState().equals(RequestState.LOADING)) {
                        progressBar.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.GONE);
                    } else if (singleResponseStateFulResponse.getState().equals(RequestState.ERROR)) {
                        Toasts.INSTANCE.info(getActivity(), "فشل تحميل الخبر, تحقق من الاتصال بشبكة الانترنت", false);
                        retryButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);

                    }
                }
            });
        }
    }

    /**
     * Requires the model to hold an article, and each caller checks that first. Fills the views,
     * wires the share, video and gallery actions and marks the article as seen locally.
     */
    private void setValues() {
        Article article = articleReadViewModel.getArticle();
        title.setText(article.getTitle());
        content.setText(article.getContent());
        date.setText(DateUtils.formatDateTime(article.getDate()));
        // Glide shows the file_download raw resource while loading and ic_error on failure;
        // without an image URL the app logo is shown instead.
        if (article.getImageUrl() != null) {
            GlideUtils.loadImage(getContext(), article.getImageUrl(), imageView, R.raw.file_download, R.drawable.ic_error, null);
            imageView.enableOpen(getActivity(), article.getImageUrl());
        } else {
            imageView.setImageResource(R.drawable.logo);
        }
        // With a video URL the play icon is shown, and tapping the header image opens
        // VideoPlayerActivity with the URL under "url", which that activity plays through its disk
        // cache.
        if (article.getVideoUrl() != null) {
            play.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap can arrive after the fragment has left its activity, so it is
                    // ignored when there is no activity or the fragment is detached.
                    if(getActivity()!=null && !isDetached()){
                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra("url", article.getVideoUrl());
                        getActivity().startActivity(intent);
                    }
                }
            });

        }
        // The strip is set up only for two or more images; a null list or a single image leaves it
        // without an adapter.
        if (article.getImages() != null && article.getImages().size() > 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            imagesList.setLayoutManager(layoutManager);
            ImagesAdapter adapter = new ImagesAdapter(getContext(), article.getImages());
            imagesList.setAdapter(adapter);
            imagesList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
            adapter.setOnItemClickListener(position -> {
                // The gallery opens at the tapped position; the image list is copied into an
                // ArrayList because putStringArrayListExtra accepts only that type.
                Intent intent = new Intent(getContext(), SlidingImagesActivity.class);
                intent.putExtra("index", position);
                intent.putStringArrayListExtra("urls", new ArrayList<>(article.getImages()));
                startActivity(intent);
            });
        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the title and the content joined by a newline.
                CopyAndShareUtils.share(getContext(), article.getTitle() + "\n" + article.getContent());
            }
        });
        // Runs on every call, including when a held article is shown again.
        articleReadViewModel.setArticleSeenLocal();
    }

    /**
     * Throws a RuntimeException when the host does not implement MainCallbacks, because reInit
     * needs it for the app bar.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainCallbacks) {
            mainCallbacks = (MainCallbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MainCallbacks");
        }
    }

    /**
     * Feeds each image URL to a Holder, which loads it with the same placeholder and error images
     * as the header.
     */
    class ImagesAdapter extends RecyclerArrayAdapter<String> {

        public ImagesAdapter(Context context, List<String> objects) {
            super(context, objects);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.st_article_read_images_item, parent, false);
            return new Holder(v);
        }

        class Holder extends BaseViewHolder<String> {
            SquareImageView imageView;

            public Holder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
            }

            @Override
            public void setData(String url) {
                super.setData(url);
                GlideUtils.loadImage(getContext(), url, imageView, R.raw.file_download, R.drawable.ic_error, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the app bar title to the name of the NEWS menu item when the model has one and hides
     * the subtitle; it does nothing while the fragment has no context or no callbacks.
     */
    @Override
    public void reInit() {
        if (getContext() != null && mainCallbacks != null) {
            if (baseViewModel.getSparseMenuItems().get(MenuItem.NEWS) != null) {
                mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.NEWS).getName());
            }
            mainCallbacks.getAppBarManger().hideSubTitle();
        }
    }
}
