/*
 * Shows one notification to a student, chosen by the long id extra of the launching intent.
 * onCreate binds the views and a horizontal image strip, then reInt reads the id and load observes
 * the view model's notification; a trimmed copy, or one flagged with images but carrying none,
 * makes loadFromNet fetch it again. Each successful result goes through initFields for share and
 * copy and setValues for the text fields and images, while failures are logged and shown in the
 * list's error view, which has a retry button. A new intent reuses the activity and reloads for
 * its id.
 */
package iq.ixnolio.smartschools.student.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.SlidingImagesActivity;
import iq.ixnolio.smartschools.customs.utils.CopyAndShareUtils;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.SquareImageView;
import iq.ixnolio.smartschools.di.utils.HasSession;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.student.model.Notification;
import iq.ixnolio.smartschools.student.model.NotificationImage;
import iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel;
import iq.ixnolio.smartschools.utils.CrashUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

public class NotificationShowActivity extends Hilt_NotificationShowActivity implements HasSession {

    private Button copy;
    private EasyRecyclerView list;
    private AppCompatTextView schoolNameTextView;
    private AppCompatTextView titleTextView;
    private AppCompatTextView bodyTextView;
    private AppCompatTextView date;
    private Button share;
    private AppCompatTextView day;
    private AppCompatTextView dest;
    private AppCompatTextView senderTextView;
    private ImagesAdapter adapter;
    /**
     * Set through setSessionUUID by the members injector and returned by getGuid for HasSession.
     */
    private UUID sessionUUID;
    private NotificationShowViewModel viewModel;

    @Inject
    void setSessionUUID(@Named("sessionUUID") UUID sessionUUID) {
        this.sessionUUID = sessionUUID;
    }

    @Override
    public UUID getGuid() {
        return sessionUUID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch flagged with nullSession closes before any layout is set, so no view below is
        // touched.
        if (getIntent().hasExtra("nullSession")) {
            finish();
            return;
        }
        setContentView(R.layout.st_dialog_notification);

        viewModel = new ViewModelProvider(this).get(NotificationShowViewModel.class);
        schoolNameTextView = findViewById(R.id.st_dialog_notification_school);
        titleTextView = findViewById(R.id.st_dialog_notification_title);
        bodyTextView = findViewById(R.id.st_dialog_notification_message);
        date = findViewById(R.id.st_dialog_notification_date);
        day = findViewById(R.id.st_dialog_notification_day);
        dest = findViewById(R.id.st_dialog_notification_dest);
        senderTextView = findViewById(R.id.st_dialog_notification_sender);
        share = findViewById(R.id.st_dialog_notification_share);
        copy = findViewById(R.id.st_dialog_notification_copy);
        list = findViewById(R.id.st_notification_images_list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImagesAdapter(this, new ArrayList<>());
        list.setAdapter(adapter);
        list.setErrorView(R.layout.st_notification_dialog_error);
        list.setProgressView(R.layout.st_list_progress);
        // The retry button lives inside the error layout, so it can only be found after
        // setErrorView.
        Button retry = list.getErrorView().findViewById(R.id.st_notification_dialog_retry);
        // The id is read from the intent at click time, so after onNewIntent a retry targets the
        // new notification; retry always goes through refreshNotification.
        retry.setOnClickListener(v -> loadFromNet(getIntent().getLongExtra("id", 0)));
        reInt();
    }

    private void reInt() {
        long id = getIntent().getLongExtra("id", 0);
        // A missing id extra reads as the default 0, which closes the activity.
        if (id == 0) {
            finish();
            return;
        }
        // Empties the strip so images of a previously shown notification do not linger while the
        // new one loads.
        adapter.clear();
        load(id);
    }

    private void load(long id) {
        // The observer runs on every state the LiveData emits: LOADING shows the progress view,
        // SUCCESS with an item fills the screen, and a null item or ERROR logs a crash report,
        // shows an error toast and switches the list to its error view.
        viewModel.getNotification(id).observe(this, dataResponseResponse -> {
            if (dataResponseResponse.getState().equals(RequestState.SUCCESS)) {
                Notification notification = dataResponseResponse.getData().getItem();
                if (notification != null) {
                    initFields(notification);
                    setValues(notification);
                } else {
                    // The leading digit, 1 to 4, in these reports tells which of the four failure
                    // points fired, alongside the spy id, school id and notification id.
                    CrashUtils.logCrash(new Exception("1 spyId=" + viewModel.getSession().getSpy().id + " - scId=" + viewModel.getSession().getSchool().getScId() + " nId: " + id));
                    Toasts.INSTANCE.error(this, "خطأ في تحميل التبليغ!", false);
                    list.showError();
                }
            } else if (dataResponseResponse.getState().equals(RequestState.LOADING)) {
                list.showProgress();
            } else if (dataResponseResponse.getState().equals(RequestState.ERROR)) {
                CrashUtils.logCrash(new Exception("2 spyId=" + viewModel.getSession().getSpy().id + " - scId=" + viewModel.getSession().getSchool().getScId() + " nId: " + id));
                Toasts.INSTANCE.error(this, "خطأ في تحميل التبليغ!", false);
                list.showError();
            }
        });
    }

    private void initFields(Notification notification) {
        // Listeners are replaced on every successful load so they capture the latest notification;
        // both send the title and message joined by a newline, so title Exam and message Tomorrow
        // give Exam with Tomorrow on the next line.
        share.setOnClickListener(v -> {
            if (notification != null)
                CopyAndShareUtils.share(this, notification.getTitle() + "\n" + notification.getMessage());
        });
        copy.setOnClickListener(v -> {
            if (notification != null)
                CopyAndShareUtils.copy(this, notification.getTitle() + "\n" + notification.getMessage());
        });
    }

    private void setValues(Notification notification) {
        schoolNameTextView.setText(viewModel.getSession().getSchool().getSchoolName());
        titleTextView.setText(notification.getTitle());
        bodyTextView.setText(notification.getMessage());
        date.setText(DateUtils.formatDateTime(notification.getDate()));
        day.setText(DateUtils.getDayName(notification.getDate()));
        dest.setText(notification.getTopicName());
        senderTextView.setText(notification.getSenderName());
        // A trimmed notification is fetched again in full; the refreshed result passes through
        // setValues once more, so its flags are checked afresh.
        if (notification.isTrimmed())
            loadFromNet(notification.getId());
        if (notification.isHas_images()) {
            // The URL list is built at click time from the notification's images and the tapped
            // position is passed as the starting index, so position 2 opens the third image.
            adapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(this, SlidingImagesActivity.class);
                intent.putExtra("index", position);
                ArrayList<String> urls = new ArrayList<>();
                for (NotificationImage image : notification.getImages())
                    urls.add(image.getUrl());
                intent.putStringArrayListExtra("urls", urls);
                startActivity(intent);
            });
            // Images already present fill the strip; otherwise they are fetched, unless the
            // trimmed check above already started a fetch.
            if (notification.getImages() != null && !notification.getImages().isEmpty()) {
                adapter.clear();
                adapter.addAll(notification.getImages());
            } else if (!notification.isTrimmed())
                loadFromNet(notification.getId());
        } else {
            // Notifications without images are reported as seen here, and the image strip is
            // hidden for them.
            viewModel.setSeenNotification(notification.getId()).observe(this, responseResponse -> {
                if (responseResponse.getState().equals(RequestState.SUCCESS)) {

                }
            });
            list.setVisibility(View.GONE);
        }
    }

    private void loadFromNet(long id) {
        // Same state handling as load, but against refreshNotification; its reports use the tags 3
        // and 4.
        viewModel.refreshNotification(id).observe(this, dataResponseResponse -> {
            if (dataResponseResponse.getState().equals(RequestState.SUCCESS)) {
                Notification notification = dataResponseResponse.getData().getItem();
                if (notification != null) {
                    initFields(notification);
                    setValues(notification);
                } else {
                    CrashUtils.logCrash(new Exception("3 spyId=" + viewModel.getSession().getSpy().id + " - scId=" + viewModel.getSession().getSchool().getScId() + " nId: " + id));
                    Toasts.INSTANCE.error(this, "خطأ في تحميل التبليغ!", false);
                    list.showError();
                }
            } else if (dataResponseResponse.getState().equals(RequestState.LOADING)) {
                list.showProgress();
            } else if (dataResponseResponse.getState().equals(RequestState.ERROR)) {
                CrashUtils.logCrash(new Exception("4 spyId=" + viewModel.getSession().getSpy().id + " - scId=" + viewModel.getSession().getSchool().getScId() + " nId: " + id));
                Toasts.INSTANCE.error(this, "خطأ في تحميل التبليغ!", false);
                list.showError();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets reInt and the retry button read the new id.
        setIntent(intent);
        reInt();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class ImagesAdapter extends RecyclerArrayAdapter<NotificationImage> {

        ImagesAdapter(Context ctx, List<NotificationImage> items) {
            super(ctx, items);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Each image cell inflates its own item layout, not attached to the parent.
            return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.st_notifcation_images_item, parent, false));
        }

        class Holder extends BaseViewHolder<NotificationImage> {
            SquareImageView openImageView;

            public Holder(View itemView) {
                super(itemView);
                openImageView = itemView.findViewById(R.id.imageView);
            }

            @Override
            public void setData(NotificationImage data) {
                super.setData(data);
                // Only the thumbnail URL is shown in the strip; the full URLs go to the slider on
                // click.
                GlideUtils.loadImage(getContext(), data.getThumbUrl(), openImageView, R.raw.file_download, R.drawable.ic_error, null);
            }
        }
    }
}
