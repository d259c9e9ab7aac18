/*
 * Lets staff compose a notification of type 1 or 2, taken from the intent extras, pick a recipient
 * group and attach images, then send it through the view model. Topics are copied from the shared
 * list for that type and shown in a spinner behind a placeholder at index 0, and the send button
 * accepts only a real topic with a non-empty title and message. Picked images become
 * UploadableItems in a horizontal adapter; the view model receives the topic id, the trimmed texts
 * and all those items, and its LiveData result either resets the form or shows an error. EventBus
 * delivers a teacher-info refresh that enables the spinner and upload progress events that update
 * image rows, between registering at the end of onCreate and unregistering in onDestroy.
 */
package iq.ixnolio.smartschools.staff.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.common.RecyclerAdapter;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DensityUtils;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.TextView;
import iq.ixnolio.smartschools.di.Injectable;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.SharedData;
import iq.ixnolio.smartschools.staff.model.OutGoingNotification;
import iq.ixnolio.smartschools.staff.model.SendNotificationTopic;
import iq.ixnolio.smartschools.staff.utils.Utils;
import iq.ixnolio.smartschools.student.extra.FinishTeacherInfoFetch;
import iq.ixnolio.smartschools.student.extra.NotificationImageUploadEvent;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.utils.FileChoosingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewNotificationActivity extends AppCompatActivity implements Injectable {

    /**
     * Set by NewNotificationActivity_MembersInjector, which writes this field directly; it must be
     * filled before onCreate builds the view model with it.
     */
    @Inject
    StaffViewModelsFactory viewModelsFactory;
    //viewModel to observe on
    private SendNotificationViewModel viewModel;

    private FileChoosingManager fileChoosingManager;
    private List<SendNotificationTopic> topicsList;
    private EditText titleEditText;
    private EditText messageEdiText;
    /**
     * Assigned from the local spinner near the end of onCreate and used later by the event
     * handlers and sendNotification.
     */
    private Spinner spinner;
    private View sendButton;
    private View spinnerContainer;
    //spinner refresh progressbar
    private ProgressBar spinnerProgressBar;
    private View progressBar;
    private RecyclerView imagesList;
    private NewNotificationImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Session session = Utils.getSessionFromIntent(this);

        // Without a session the activity closes before any layout, view model or EventBus
        // registration.
        if (session == null) {
            finish();
            return;
        }

        if (session.getAppState() > 1)
            setTheme(R.style.AppThemeDisabled);


        // set the main content view
        setContentView(R.layout.te_activity_new_notification);

        // getInt returns 0 when the key is absent; type chooses both the toolbar title and which
        // shared topic list is copied below.
        int type = getIntent().getExtras().getInt("type");

        //init viewModel to use in this activity
        viewModel = new ViewModelProvider(this, viewModelsFactory).get(SendNotificationViewModel.class);
        //init with needed data
        viewModel.init(session, type);

        TextView toolbarTitle = findViewById(R.id.toolbartitle);
        // The local spinner is the one the send listener captures; it is the same object later
        // stored in the field.
        Spinner spinner = findViewById(R.id.spinner);
        titleEditText = findViewById(R.id.editText4);
        messageEdiText = findViewById(R.id.editText3);
        sendButton = findViewById(R.id.send);

        spinnerContainer = findViewById(R.id.spinnerContainer);
        this.progressBar = findViewById(R.id.progressBar);

        spinnerProgressBar = findViewById(R.id.spinnerProgressBar);


        if (type == 1) {
            toolbarTitle.setText("إرسال تبليغ إداري");
            // Copying keeps the placeholder inserted below out of the shared topic lists.
            topicsList = new ArrayList<>(SharedData.topiclist1);
        } else if (type == 2) {
            toolbarTitle.setText("إرسال تبليغ علمي");
            topicsList = new ArrayList<>(SharedData.topiclist2);
        }
        // The placeholder shifts the real topics up by one, so spinner position p maps to
        // topicsList.get(p) and position 0 means no group was chosen.
        topicsList.add(0, new SendNotificationTopic("اختر مجموعة المستلمين"));

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(topicsList);
        spinner.setAdapter(spinnerAdapter);

        // Selects the placeholder without animating the change.
        spinner.setSelection(0, false);

        titleEditText.setHintTextColor(ContextCompat.getColor(this, R.color.grey_500));
        titleEditText.setTextColor(ContextCompat.getColor(this, R.color.black_87));

        //EditText message view hint text color
        messageEdiText.setHintTextColor(ContextCompat.getColor(this, R.color.grey_500));
        messageEdiText.setTextColor(ContextCompat.getColor(this, R.color.black_54));

        this.spinner = spinner;

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position below 1 rejects the placeholder; e.g. a topic at position 2 with title
                // "A" and message "B" passes, and a missing title, message or topic shows the info
                // toast instead.
                if (spinner.getSelectedItem() == null || spinner.getSelectedItemPosition() < 1 || titleEditText.getText() == null || titleEditText.getText().length() == 0 || messageEdiText.getText() == null || messageEdiText.getText().length() == 0) {
                    Toasts.INSTANCE.info(NewNotificationActivity.this, "يرجى أختيار مجموعة المستلمين" + " و كتابة معلومات التبليغ", false);
                } else {
                    sendNotification();
                }

            }
        });

        // horizontal, reversed
        LinearLayoutManager llm = new LinearLayoutManager(NewNotificationActivity.this, LinearLayoutManager.HORIZONTAL, true);
        imagesList = findViewById(R.id.noti_images_list);
        imagesList.setLayoutManager(llm);
        imageAdapter = new NewNotificationImageAdapter(NewNotificationActivity.this, new ArrayList<>());
        // The footer is the add-image tile and is placed after all image items.
        imageAdapter.addFooter(new AddImageAdapterFooterView());
        imagesList.setAdapter(imageAdapter);


        //create filechoosingManager
        fileChoosingManager = new FileChoosingManager(this, null, new FileChoosingManager.FileChoseListener() {
            @Override
            public void onFilePicked(ChosenFile file, Object from) {
                // General file picks are kept only when the MIME type contains "image"; gallery
                // and camera picks are added without that check.
                if (file.getMimeType() != null && file.getMimeType().contains("image")) {
                    addToUploadables(file);
                }
            }

            @Override
            public void onImagePicked(ChosenImage image, Object from) {
                addToUploadables(image);
            }

            @Override
            public void onCameraPicked(ChosenImage image, Object from) {
                addToUploadables(image);
            }

            void addToUploadables(ChosenFile file) {
                // Each attachment gets a fresh random UUID and the school id from the view model's
                // session, and it is appended to the image adapter that sendNotification later
                // reads.
                UploadableItem uploadableItem = new UploadableItem(UUID.randomUUID(),
                        "Notifications",
                        file.getOriginalPath(),
                        file.getMimeType(),
                        1,
                        viewModel.getSession().getSchool().getScId());
                imageAdapter.add(uploadableItem);
            }

            // Audio and video picks fall into empty callbacks, so they are ignored.
            @Override
            public void onAudioPicked(ChosenAudio audio, Object f) {

            }

            @Override
            public void onAudioRecorded(ChosenAudio audio, Object f) {

            }

            @Override
            public void onCameraVideoPicked(ChosenVideo video, Object f) {

            }
        });

        // Registered last, because the sticky teacher-info event can be delivered at once and its
        // handler uses views found above.
        EventBus.getDefault().register(this);

    }

    /**
     * Being sticky, this also receives a refresh result posted before the activity existed. The
     * spinner progress bar is always hidden, but the container is enabled, and made to open the
     * spinner on tap, only when the response status code is 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshInfoFinished(FinishTeacherInfoFetch finishTeacherInfoFetch) {

        spinnerProgressBar.setVisibility(View.INVISIBLE);


        if (finishTeacherInfoFetch.getResponse() != null && finishTeacherInfoFetch.getResponse().getStatus() != null && finishTeacherInfoFetch.getResponse().getStatus().getStatusCode() == 1) {
            spinnerContainer.setEnabled(true);
            spinnerContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    spinner.performClick();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageUploadEvent(NotificationImageUploadEvent notificationImageUploadEvent) {
        // Events without an item are ignored.
        if (notificationImageUploadEvent.getUploadableItem() == null)
            return;
        UploadableItem IMessageToUpdate = notificationImageUploadEvent.getUploadableItem();


        // The event's item is located in the adapter; a position out of range means it is no
        // longer shown, e.g. it was deleted with its row's button, and the event is dropped.
        int position = imageAdapter.getItemPosition(IMessageToUpdate);
        if (position < 0 || position >= imageAdapter.getCount())
            return;

        // Progress comes from the event and state from the event's item; both are written to the
        // adapter's entry, and only that one row is redrawn.
        imageAdapter.getItem(position).setProgress(notificationImageUploadEvent.getProgress());
        imageAdapter.getItem(position).setState(IMessageToUpdate.getState());
        imageAdapter.notifyItemChanged(position);


    }

    private void sendNotification() {
        // Disabling the button blocks a second send while this one runs; the item animator is
        // removed during the upload and restored when a result arrives.
        sendButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        imagesList.setItemAnimator(null);
        Toasts.INSTANCE.infoShort(NewNotificationActivity.this, "جاري الارسال ..", false);

        String noti_title = titleEditText.getText().toString().trim();
        String noti_message = messageEdiText.getText().toString().trim();

        // The topic id is read at the spinner's position, which already accounts for the
        // placeholder; any response state other than SUCCESS or ERROR leaves the screen unchanged.
        viewModel.sendNotification(topicsList.get(spinner.getSelectedItemPosition()).topicid, noti_title, noti_message, imageAdapter.getAllData()).observe(this, new Observer<StateFulResponse<SingleResponse<OutGoingNotification>>>() {
            @Override
            public void onChanged(StateFulResponse<SingleResponse<OutGoingNotification>> response) {
                switch (response.getState()) {
                    case SUCCESS:
                        sendButton.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                        imagesList.setItemAnimator(new DefaultItemAnimator());
                        // A SUCCESS response can still carry a server failure; only status code 1
                        // clears the form back to the placeholder, empty texts and no images,
                        // otherwise the server's message is shown.
                        if (response.getData().getStatus().getStatusCode() == 1) {
                            Toasts.INSTANCE.success(NewNotificationActivity.this, "تم ارسال الاشعار", false);
                            spinner.setSelection(0);
                            titleEditText.setText("");
                            messageEdiText.setText("");
                            imageAdapter.removeAll();
                        } else {
                            Toasts.INSTANCE.error(NewNotificationActivity.this, response.getData().getStatus().getMessage(), false);
                        }
                        break;
                    case ERROR:
                        sendButton.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                        imagesList.setItemAnimator(new DefaultItemAnimator());
                        Toasts.INSTANCE.error(NewNotificationActivity.this, response.getMessage(), false);
                        break;
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the file chooser, which acts on it according to its request
        // code.
        fileChoosingManager.onActivityResult(data, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Add-image tile shown as the adapter footer: an 84 by 84 dp square whose tap opens the attach
     * dialog limited to image MIME types.
     */
    class AddImageAdapterFooterView implements RecyclerAdapter.ItemView {

        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(NewNotificationActivity.this).inflate(R.layout.te_lits_lecture_addpage, parent, false);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(DensityUtils.dp2Px(84), DensityUtils.dp2Px(84));
            view.setLayoutParams(layoutParams);
            return view;
        }

        @Override
        public void onBindView(View headerView) {
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //open file chose dialog
                    fileChoosingManager.openAttachDialog(FileChoosingManager.Companion.getMIME_IMAGES());
                }
            });
        }
    }

    /**
     * Spinner adapter that builds a new TextView on every call, ignoring convertView; because
     * BaseAdapter's drop-down view reuses getView, the same rows appear in the drop-down list. The
     * placeholder at position 0 is grey and real topics are dark, and the text of each row is the
     * topic's toString.
     */
    class SpinnerAdapter extends BaseAdapter {

        final List<SendNotificationTopic> topics;

        public SpinnerAdapter(List<SendNotificationTopic> topics) {
            this.topics = topics;
        }

        @Override
        public int getCount() {
            return topics.size();
        }

        @Override
        public Object getItem(int i) {
            return topics.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = new TextView(NewNotificationActivity.this);
            int dp8 = DensityUtils.dp2Px(8);
            textView.setPadding(dp8, dp8, dp8, dp8);
            textView.setText(getItem(position).toString());
            if (position == 0) {
                textView.setTextColor(ContextCompat.getColor(NewNotificationActivity.this, R.color.grey_500));
            } else {
                textView.setTextColor(ContextCompat.getColor(NewNotificationActivity.this, R.color.black_87));
            }
            return textView;
        }
    }
}
