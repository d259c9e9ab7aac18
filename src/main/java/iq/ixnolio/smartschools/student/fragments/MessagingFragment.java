/*
 * Shows one conversation between the signed-in person and a single contact: it resolves the
 * contact from the fragment arguments, shows cached and then server messages, pages older messages
 * in from the load-more footer, and sends new messages, compressing image attachments first.
 * Upload and download progress is followed through LiveData objects kept in MessagesRepository
 * maps, so rows re-attach to transfers that outlived an earlier view. New incoming messages arrive
 * through a local broadcast whose action is the school id joined with the contact's person id.
 * onAttach must supply MainCallbacks before onViewCreated builds anything. Most handlers then
 * share the adapter, the view model's contact and the notFirstResume and loadingMore flags.
 */
package iq.ixnolio.smartschools.student.fragments;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.common.RecyclerAdapter;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.extra.MessageUploadEvent;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.interfaces.ReInitable;
import iq.ixnolio.smartschools.student.model.Contact;
import iq.ixnolio.smartschools.student.model.Contact_Table;
import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.model.MessageAttachment;
import iq.ixnolio.smartschools.student.model.Message_Table;
import iq.ixnolio.smartschools.student.repo.MessagesRepository;
import iq.ixnolio.smartschools.student.response.MessageSendResponse;
import iq.ixnolio.smartschools.student.response.MessagesResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.student.ui.MessagesDateHeaderDecoration;
import iq.ixnolio.smartschools.student.ui.SendMessageWidget;
import iq.ixnolio.smartschools.student.utils.ChatUtils;
import iq.ixnolio.smartschools.student.utils.adapters.MessagesListAdapter;
import iq.ixnolio.smartschools.student.viewModel.MessagingViewModel;
import iq.ixnolio.smartschools.utils.CrashUtils;
import iq.ixnolio.smartschools.utils.FileUtils;
import iq.ixnolio.smartschools.viewmodel.BaseViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment shown by a host that implements MainCallbacks. As a ReInitable it exposes reInit, which
 * this class also calls from onResume and after the server sends an updated contact.
 */
public class MessagingFragment extends Hilt_MessagingFragment implements ReInitable {
    /**
     * Set in onAttach and cleared in onDetach. onViewCreated, load and loadMore do nothing while
     * it is null.
     */
    private MainCallbacks mainCallbacks;
    private MessagingViewModel viewModel;
    /**
     * Activity-scoped model shared with other screens. It supplies the current person, the school,
     * the spy/tpy profiles and the sparse menu items.
     */
    private BaseViewModel baseViewModel;
    private EasyRecyclerView list;
    /**
     * The list uses a reversed layout, so index 0 holds the newest message. Inserts go at 0, and
     * scrolling to 0 shows the latest message.
     */
    private MessagesListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Argument keys. PARAM_FROM stores whether the screen was opened from a notification.
     */
    private static final String PARAM_CONTACT = "contact";
    private static final String PARAM_FROM = "noti";
    /**
     * Overwritten from the arguments in onViewCreated before it is read for the load decision.
     */
    private boolean isFromNotification = true;
    /**
     * Stays false until the first cached page is shown or the first onResume runs. While false,
     * the first cached page scrolls to the newest message. Once true, resumes fetch the messages
     * that arrived while paused.
     */
    private boolean notFirstResume = false;
    /**
     * Prevents overlapping page requests. It is set when a request starts and cleared on success,
     * on error and on the retryable status branch.
     */
    private boolean loadingMore = false;
    private SendMessageWidget sendMessageWidget;
    private int originalMode = 0;

    /**
     * Looks up the stored contact by person id, owner id and school id. When no row matches, it
     * builds a placeholder contact with that id and fixed display text, so the screen can still
     * open. Calls made through here are marked as coming from a notification.
     */
    public static MessagingFragment newInstance(long contactId, long ownerId, String scId) {
        Contact contact = SQLite.select().from(Contact.class).where(Contact_Table.personId.eq(contactId)).and(Contact_Table.ownerPersonId.eq(ownerId)).and(BaseModel.scIdOp.eq(scId)).querySingle();
        if (contact == null) {
            CrashUtils.crashlyticsLog("contact.person: "+contactId +",myPerson:"+ownerId);
            contact = new Contact(contactId, 0, "معلومات الحساب غير متوفرة", "", ownerId, false);
        }
        return newInstance(contact, true);
    }

    /**
     * Packs the contact as a Parcelable together with the notification flag, so both survive
     * fragment recreation.
     */
    public static MessagingFragment newInstance(Contact contact, boolean fromNotification) {
        MessagingFragment fragment = new MessagingFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_CONTACT, contact);
        args.putBoolean(PARAM_FROM, fromNotification);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the contact back from the arguments. onViewCreated checks that the arguments are
     * non-null before calling this.
     */
    private Contact getContact() {
        return getArguments().getParcelable(PARAM_CONTACT);
    }

    /**
     * Runs on a background thread so the database query stays off the main thread. It collects the
     * nonzero notification ids of this contact's messages for the current owner and school, then
     * cancels each one.
     */
    private void removeNotifications() {
        new Thread(() -> {
            List<Message> messages = SQLite.select(iq.ixnolio.smartschools.student.model.Message_Table.notificationId)
                    .from(iq.ixnolio.smartschools.student.model.Message.class)
                    .where(iq.ixnolio.smartschools.student.model.Message_Table.notificationId.notEq(0))
                    .and(Message_Table.sourceId.eq(viewModel.getContact().getPersonId()))
                    .and(Message_Table.ownerPersonId.eq(baseViewModel.getPerson().getId()))
                    .and(BaseModel.scIdOp.eq(baseViewModel.getSchool().getScId()))
                    .queryList();

            // The fragment may have been detached while the query ran, so the context is checked
            // before use.
            if (getContext() != null) {
                NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    for (Message message : messages) {
                        // NotificationManager only removes a notification whose tag and id both
                        // match the ones it was posted with, so this fixed tag is paired with each
                        // stored id.
                        notificationManager.cancel("iq.ixnolio.alseraj.alameed.5", message.getNotificationId());

                    }
                }
            }
        }).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.st_fragment_messaging, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The conversation model is scoped to this fragment, while the base model is scoped to the
        // activity and shared.
        viewModel = new ViewModelProvider(this).get(MessagingViewModel.class);
        baseViewModel = new ViewModelProvider(requireActivity()).get(BaseViewModel.class);

        // Everything below runs only with arguments, an attached host and at least one of the spy
        // or tpy profiles present. Otherwise the inflated layout stays empty.
        if (getArguments() != null && mainCallbacks != null && (baseViewModel.getSpy() != null || baseViewModel.getTpy() != null)) {
            Contact contact = getContact();
            CrashUtils.crashlyticsLog("contact = " + contact + "  fromNoti=" + isFromNotification);
            // A null contact leaves nothing to show, so the screen is popped off the back stack.
            if (contact == null) {
                if (getActivity() != null)
                    getActivity().getSupportFragmentManager().popBackStack();

                return;
            }
            viewModel.init(contact);

            isFromNotification = getArguments().getBoolean(PARAM_FROM);

            // mark the contact's messages as read
            if (contact.getPersonId() > 0) {
                // Skipped when the person id is 0 or less. In that case there are no messages from
                // that person to mark read or notifications to cancel.
                viewModel.setPersonMessagesRead();
                removeNotifications();
            }

            list = view.findViewById(R.id.list);
            // Lets the RecyclerView take focus before its children.
            list.getRecyclerView().setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            list.setProgressView(R.layout.st_list_progress);
            // The third argument reverses the layout, so position 0 is drawn at the bottom, where
            // the newest message appears.
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
            layoutManager.setStackFromEnd(false);
            list.setLayoutManager(layoutManager);

            adapter = new MessagesListAdapter(getContext(), baseViewModel.getPerson(), this, getActivity());
            list.setAdapter(adapter);
            // The progress view stays until load or loadMore delivers data, an empty result or an
            // error.
            list.showProgress();

            // Fallback chain: the contact passed to init, then the contact in the arguments, then
            // a database lookup by the id that onSaveInstanceState stored under "contactId".
            if (viewModel.getContact() == null) {
                viewModel.setContact(getContact());
            }

            if (viewModel.getContact() == null) {
                long contactId = savedInstanceState.getLong("contactId", 0);
                if (contactId > 0) {
                    Contact contactValue = SQLite.select().from(Contact.class).where(Contact_Table.personId.eq(contactId))
                            .and(Contact_Table.ownerPersonId.eq(baseViewModel.getPerson().getId()))
                            .and(BaseModel.scIdOp.eq(baseViewModel.getSchool().getScId()))
                            .querySingle();
                    if (contactValue != null) {
                        viewModel.setContact(contactValue);
                    }
                }
            }

            // Runs a full load when the person id is positive, unless the screen was opened from a
            // notification for a contact that cannot be messaged. Example: person 5, from a
            // notification, canMessage false gives !(true && true), which is false, so only
            // loadMore runs.
            if (viewModel.getContact().getPersonId() > 0 && !(isFromNotification && !viewModel.getContact().isCanMessage())) {
                load();
                if (!viewModel.getContact().isCanMessage()) {
                    // Contacts that cannot be messaged get a notice header and no further paging.
                    // Any exception thrown by stopMore is ignored.
                    adapter.addHeader(new CanNotMessageFooter());
                    try {
                        adapter.stopMore();
                    } catch (Exception ignored) {

                    }
                }
            } else {
                loadMore();
            }

            adapter.setOnClickListener(new MessagesListAdapter.OnClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Acts only on in-range rows whose message id is positive.
                    if (position >= 0 && position < adapter.getCount() && adapter.getItem(position).getId() > 0) {
                        String imageUrl = "";
                        if (adapter.getItem(position).getAttachment() != null) {
                            imageUrl = adapter.getItem(position).getAttachment().getUrl();
                        }
                        // The bottom sheet text is the sender name, the message text and the
                        // attachment URL on separate lines. The URL line is empty when there is no
                        // attachment.
                        mainCallbacks.showBottomSheet("الرسالة", adapter.getItem(position).getName() + "\n" + adapter.getItem(position).getText() + "\n" + imageUrl);
                    }
                }

                @Override
                public void onImageClick(int position) {
                    if (position >= 0 && position < adapter.getCount() && adapter.getItem(position).getId() > 0) {
                        Message message = adapter.getItem(position);
                        if (message != null) {
                            MessageAttachment messageAttachment = message.getAttachment();
                            if (messageAttachment != null && messageAttachment.getUploadableItem() != null) {
                                UploadableItem uploadableItem = messageAttachment.getUploadableItem();

                            }
                        }
                    }

                }

                @Override
                public void onFileClick(int position) {
                    // When FileUtils.checkPermission returns false, the click is handled here.
                    // Otherwise ChatUtils.requestPermission is called, and its callback replays
                    // onFileClick with the same position.
                    if (position >= 0 && adapter.getItem(position).getId() > 0) {
                        Message message = adapter.getItem(position);
                        if (message != null) {
                            MessageAttachment messageAttachment = message.getAttachment();
                            if (messageAttachment != null) {
                                if (!FileUtils.checkPermission(getContext())) {
                                    if (messageAttachment.getDownloadableItem() != null) {
                                        DownloadableItem downloadableItem = messageAttachment.getDownloadableItem();
                                        // A finished download is opened from its saved path.
                                        // notFound only shows a warning toast.
                                        if (downloadableItem.getState() == DownloadableItem.STATE_FINISHED) {
                                            FileUtils.openFile(getActivity(), downloadableItem.getFilePath(), null, new FileUtils.OpenFileListener() {
                                                @Override
                                                public void retry() {

                                                }

                                                @Override
                                                public void notFound() {
                                                    Toasts.INSTANCE.warn(getActivity(), "الملف غير موجود, جاري تحميل الملف", false);
                                                }
                                            });

                                        } else {
                                            // An idle or failed download is started. A running one
                                            // is left alone, so repeated taps do not start
                                            // duplicates.
                                            if (downloadableItem.getState() == DownloadableItem.STATE_IDLE || downloadableItem.getState() == DownloadableItem.STATE_FAILED) {
                                                downloadItem(message);
                                            }
                                        }
                                    } else {
                                        // An attachment this user uploaded is opened from its
                                        // local path using its mime type. The notFound warning
                                        // differs depending on whether the upload had finished.
                                        if (messageAttachment.getUploadableItem() != null) {
                                            UploadableItem uploadableItem = messageAttachment.getUploadableItem();

                                            FileUtils.openFile(getActivity(), uploadableItem.getFilePath(), uploadableItem.getMimeType(), new FileUtils.OpenFileListener() {
                                                @Override
                                                public void retry() {

                                                }

                                                @Override
                                                public void notFound() {
                                                    if (uploadableItem.getState() == UploadableItem.STATE_FINISHED) {
                                                        Toasts.INSTANCE.warn(getActivity(), "الملف غير موجود, جاري تحميل الملف", false);
                                                    } else {
                                                        Toasts.INSTANCE.warn(getActivity(), "الملف غير موجود!", false);
                                                    }
                                                }
                                            });

                                        } else {
                                            // With neither a download nor an upload item, a
                                            // download is started. Each emission looks the row up
                                            // again, because inserts can shift the message's
                                            // position, and skips messages that are no longer
                                            // listed (-1).
                                            viewModel.downloadItem(message).observe(getViewLifecycleOwner(), unused -> {
                                                int messagePosition = adapter.getItemPosition(message);
                                                if (messagePosition < 0)
                                                    return;

                                                adapter.notifyItemChanged(messagePosition);
                                            });
                                            // Redraws at once so the row shows the started
                                            // transfer before the first progress emission.
                                            adapter.notifyItemChanged(position);
                                        }

                                    }
                                } else {
                                    ChatUtils.requestPermission(getActivity(), () -> {
                                        onFileClick(position);
                                    });
                                }
                            }
                        }
                    }
                }

                // On an upload in progress, the row is removed and the upload is cancelled. On a
                // download in progress, the download is cancelled and the row redrawn. An idle or
                // failed download, or a missing download item, starts a download. The permission
                // handling matches onFileClick.
                @Override
                public void onProgressButtonClicked(int position) {
                    if (position >= 0) {
                        Message message = adapter.getItem(position);
                        if (message != null) {
                            if (!FileUtils.checkPermission(getContext())) {
                                MessageAttachment attachment = message.getAttachment();
                                if (attachment != null) {
                                    if (attachment.getUploadableItem() != null) {
                                        if (attachment.getUploadableItem().getState() == UploadableItem.STATE_RUNNING) {
                                            adapter.remove(message);
                                            viewModel.cancelUpload(message);
                                        }
                                    } else {
                                        if (attachment.getDownloadableItem() != null) {
                                            if (attachment.getDownloadableItem().getState() == DownloadableItem.STATE_RUNNING) {
                                                viewModel.cancelDownload(message);

                                                adapter.notifyItemChanged(adapter.getItemPosition(message));
                                            } else {
                                                if (attachment.getDownloadableItem().getState() == DownloadableItem.STATE_IDLE || attachment.getDownloadableItem().getState() == DownloadableItem.STATE_FAILED) {
                                                    downloadItem(message);
                                                }

                                            }
                                        } else {
                                            downloadItem(message);

                                        }

                                    }

                                }

                            } else {
                                ChatUtils.requestPermission(getActivity(), new Runnable() {
                                    @Override
                                    public void run() {
                                        onProgressButtonClicked(position);

                                    }
                                });

                            }
                        }
                    }
                }
            });

            // The date-header decoration reads the same adapter so it can place day separators
            // between rows.
            MessagesDateHeaderDecoration messagesDateHeaderDecoration = new MessagesDateHeaderDecoration(getContext(), adapter);
            list.addItemDecoration(messagesDateHeaderDecoration);
            // A blank view is used as the empty view.
            list.setEmptyView(new View(getContext()));

            sendMessageWidget = view.findViewById(R.id.st_messaging_send_group);
            initSendView();


        }
    }

    /**
     * Stores the contact's person id so the restore path in onViewCreated can reload the contact
     * from the database.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (viewModel.getContact() != null) {
            outState.putLong("contactId", viewModel.getContact().getPersonId());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Wires the send widget to this fragment. It is called again when the server returns a changed
     * contact, so visibility is re-evaluated against the new canMessage value.
     */
    private void initSendView() {
        sendMessageWidget.init(this, new SendMessageWidget.SendMessageListener() {
            @Override
            public void send(Message message) {
                // Text-only messages are sent straight away, and the widget is re-enabled for the
                // next message.
                MessagingFragment.this.send(message);
                sendMessageWidget.setEnabled(true);
            }

            @Override
            public void sendWithImage(Message message, Dialog dialog) {
                // Ignores callbacks that arrive once the lifecycle is below CREATED.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) return;

                // Attachments whose mime type contains "image" are compressed first. The
                // compressed path is set only when the output file exists and its name lacks
                // "null.null". The message is sent, and the dialog dismissed, after compression
                // emits either way.
                if (message.getAttachment() != null && message.getAttachment().getUploadableItem() != null &&
                        message.getAttachment().getUploadableItem().getMimeType() != null &&
                        message.getAttachment().getUploadableItem().getMimeType().contains("image")) {


                    viewModel.compress(message.getAttachment().getUploadableItem()).observe(getViewLifecycleOwner(), file -> {
                        if (file.exists() && !file.getName().contains("null.null")) {
                            message.getAttachment().getUploadableItem().setCompressedFilePath(file.getPath());

                        }
                        MessagingFragment.this.send(message);
                        sendMessageWidget.setEnabled(true);
                        dialog.dismiss();
                    });
                } else {
                    MessagingFragment.this.send(message);
                    sendMessageWidget.setEnabled(true);
                }
            }

            @Override
            public Message newMessage(String text, ChosenFile chosenFile) {
                return viewModel.newMessage(text, chosenFile);
            }
        });

        // Defaults to 1 and takes the spy profile's app state first, then the tpy profile's.
        int appState = 1;

        if (baseViewModel.getSpy() != null) {
            appState = baseViewModel.getSpy().getAppState();
        } else {
            if (baseViewModel.getTpy() != null) {
                appState = baseViewModel.getTpy().getAppState();
            }
        }

        // Hides the input when the contact cannot be messaged or when the school's or the
        // profile's app state is above 1. Example: school state 1 and profile state 2 gives 2 > 1,
        // so the widget is hidden.
        if (!viewModel.getContact().isCanMessage() || baseViewModel.getSchool().getAppState() > 1 || appState > 1) {
            sendMessageWidget.setVisibility(View.GONE);
        } else {
            sendMessageWidget.initAttach(this);
        }

    }

    /**
     * Loads the first page and handles both cached and server results. The same view-lifecycle
     * owner removes these observers when the view is destroyed.
     */
    private void load() {
        if (mainCallbacks == null || isDetached())
            return;

        // A no-op observer keeps the messages LiveData active. messageReceiver later reads its
        // value to prepend incoming messages.
        viewModel.getMessages().observe(getViewLifecycleOwner(), messagesResponse -> {});
        viewModel.load().observe(getViewLifecycleOwner(), messagesResponseStateFulResponse -> {
            // In the LOADING state, any data carried is the locally cached page. It is shown right
            // away, before the server answers.
            if (messagesResponseStateFulResponse.getState().equals(RequestState.LOADING)) {
                if (messagesResponseStateFulResponse.getData() == null || messagesResponseStateFulResponse.getData().getItems() == null)
                    return;

                List<Message> messages = messagesResponseStateFulResponse.getData().getItems();
                if (messages.size() > 0) {
                    for (Message message : messages) {
                        // A message still marked as sending is re-attached to its upload LiveData,
                        // if the repository still holds one that nobody observes. With no upload
                        // in flight, the message is marked failed so the row can offer a retry.
                        if (message.getState() == Message.STATE_SENDING) {
                            LiveData<StateFulResponse<MessageSendResponse>> uploadLiveData = MessagesRepository.getSentProgresses().get(message.getId());
                            if (uploadLiveData != null) {
                                if (!uploadLiveData.hasActiveObservers())
                                    uploadLiveData.observe(getViewLifecycleOwner(), sendObserverFor(message));
                            } else {
                                message.setState(Message.STATE_FAILED);
                            }

                        } else if (message.getState() == Message.STATE_FAILED) {
                            continue;
                        } else {
                            // For other messages, any running download is re-bound to this message
                            // instance, so progress updates reach the object that the adapter
                            // displays.
                            MessagingViewModel.MessageDownloadLiveData downloadLiveData = MessagesRepository.getDownloadProgress().get(message.getId());
                            if (downloadLiveData != null) {
                                downloadLiveData.setMessage(message);
                                downloadLiveData.observe(getViewLifecycleOwner(), unused -> {
                                    int messagePosition = adapter.getItemPosition(message);
                                    if (messagePosition < 0)
                                        return;

                                    adapter.notifyItemChanged(messagePosition);
                                });
                            }
                        }

                    }

                    adapter.submitList(messages);

                    // Only the first cached page scrolls to the newest message. Later emissions
                    // keep the user's scroll position.
                    if (!notFirstResume) {
                        list.scrollToPosition(0);
                    }
                    notFirstResume = true;
                }

            } else if (messagesResponseStateFulResponse.getState().equals(RequestState.SUCCESS)) {
                // Any server status code other than 1 shows the server's message and the empty
                // view, with no paging set up.
                if (messagesResponseStateFulResponse.getData().getStatus().getStatusCode() != 1) {
                    Toasts.INSTANCE.error(getActivity(), messagesResponseStateFulResponse.getData().getStatus().getMessage(), false);
                    list.showEmpty();
                    return;
                }

                List<Message> messages = messagesResponseStateFulResponse.getData().getItems();
                if (messages.size() > 0) {

                    for (Message message : messages) {
                        if (message.getState() == Message.STATE_SENDING) {
                            LiveData<StateFulResponse<MessageSendResponse>> uploadLiveData = MessagesRepository.getSentProgresses().get(message.getId());
                            if (uploadLiveData != null) {
                                if (!uploadLiveData.hasActiveObservers())
                                    uploadLiveData.observe(getViewLifecycleOwner(), sendObserverFor(message));
                            } else {
                                message.setState(Message.STATE_FAILED);
                            }

                        } else if (message.getState() == Message.STATE_FAILED) {
                            continue;
                        } else {
                            MessagingViewModel.MessageDownloadLiveData downloadLiveData = MessagesRepository.getDownloadProgress().get(message.getId());
                            if (downloadLiveData != null) {
                                downloadLiveData.setMessage(message);
                                if (!downloadLiveData.hasActiveObservers())
                                    downloadLiveData.observe(getViewLifecycleOwner(), unused -> {
                                        int messagePosition = adapter.getItemPosition(message);
                                        if (messagePosition < 0)
                                            return;

                                        adapter.notifyItemChanged(messagePosition);
                                    });
                            }
                        }

                    }

                    adapter.submitList(messages);
                    // Arms the load-more footer, so scrolling to it fetches older pages through
                    // loadMore.
                    setMore();
                } else {
                    list.showEmpty();
                }

                if (messagesResponseStateFulResponse.getData().getContact() != null) {
                    // The server's contact replaces the local one when the local contact is
                    // missing, has person id 0 or year id 0, or has a different canMessage value.
                    // Example: locally canMessage is true and the server says false, so the
                    // contact is replaced and saved, the send view is rebuilt hidden and the
                    // notice header is added.
                    if (viewModel.getContact() == null || viewModel.getContact().getPersonId() == 0 || viewModel.getContact().getYearId() == 0 || viewModel.getContact().isCanMessage() != messagesResponseStateFulResponse.getData().getContact().isCanMessage()) {
                        viewModel.setContact(messagesResponseStateFulResponse.getData().getContact());
                        // The school id is set before saving so the stored row matches the
                        // per-school queries used elsewhere in this fragment.
                        viewModel.getContact().setScId(baseViewModel.getSchool().getScId());
                        viewModel.getContact().save();

                        viewModel.setPersonMessagesRead();
                        removeNotifications();
                        reInit();
                        initSendView();

                        if (!viewModel.getContact().isCanMessage()) {
                            adapter.addHeader(new CanNotMessageFooter());
                            adapter.stopMore();
                        } else {
                            adapter.removeAllHeader();
                        }
                    }
                }

            } else if (messagesResponseStateFulResponse.getState().equals(RequestState.ERROR)) {
                // On error, the footer is re-armed so reaching it tries again through loadMore.
                setMore();
            }
        });
    }

    /**
     * Fetches the next page of older messages. It does nothing without a host, after detach, for
     * person id 0 or while a page request is already running.
     */
    private void loadMore() {
        if (mainCallbacks == null || isDetached() || viewModel.getContact().getPersonId() == 0 || loadingMore)
            return;

        loadingMore = true;
        // Arms the footer before the request so its progress layout shows while the page loads.
        setMore();
        viewModel.loadMore().observe(getViewLifecycleOwner(), messagesResponseStateFulResponse -> {
            if (messagesResponseStateFulResponse.getState().equals(RequestState.SUCCESS)) {
                if(adapter == null) return;
                // A missing status or a code below 1 ends paging for good. A code above 1 shows a
                // tappable error footer whose click calls loadMore again. Only code 1 falls
                // through to append the page.
                if (messagesResponseStateFulResponse.getData().getStatus() == null || messagesResponseStateFulResponse.getData().getStatus().getStatusCode() < 1) {
                    if (messagesResponseStateFulResponse.getData().getStatus() != null && messagesResponseStateFulResponse.getData().getStatus().getMessage() != null)
                        Toasts.INSTANCE.error(getActivity(), messagesResponseStateFulResponse.getData().getStatus().getMessage(), false);

                    adapter.stopMore();
                    return;
                } else if (messagesResponseStateFulResponse.getData().getStatus().getStatusCode() > 1) {
                    if (messagesResponseStateFulResponse.getData().getStatus().getMessage() != null)
                        Toasts.INSTANCE.error(getActivity(), messagesResponseStateFulResponse.getData().getStatus().getMessage(), false);

                    loadingMore = false;
                    adapter.setNoMore(R.layout.list_more_error_layout, new RecyclerAdapter.OnNoMoreListener() {
                        @Override
                        public void onNoMoreShow() {

                        }

                        @Override
                        public void onNoMoreClick() {
                            loadMore();
                        }
                    });
                    return;
                }

                List<Message> messages = messagesResponseStateFulResponse.getData().getItems();
                if (messages.size() > 0) {
                    // Records the count before appending, then redraws the item that was
                    // previously last. Example: 20 items plus 10 more redraws index 19.
                    int startPos = adapter.getCount();
                    adapter.addAll(messages);
                    setMore();

                    if (startPos > 0) {
                        adapter.notifyItemChanged(startPos - 1);
                    }
                }

                if (messagesResponseStateFulResponse.getData().getContact() != null) {
                    // Same contact refresh as in load, applied to the contact returned with a
                    // paged result.
                    if (viewModel.getContact() == null || viewModel.getContact().getPersonId() == 0 || viewModel.getContact().getYearId() == 0 || viewModel.getContact().isCanMessage() != messagesResponseStateFulResponse.getData().getContact().isCanMessage()) {
                        viewModel.setContact(messagesResponseStateFulResponse.getData().getContact());
                        viewModel.getContact().setScId(baseViewModel.getSchool().getScId());
                        viewModel.getContact().save();

                        viewModel.setPersonMessagesRead();
                        removeNotifications();
                        reInit();
                        initSendView();

                        if (!viewModel.getContact().isCanMessage()) {
                            adapter.addHeader(new CanNotMessageFooter());
                            adapter.stopMore();
                        } else {
                            adapter.removeAllHeader();
                        }

                    }

                }

                // An empty page means there is nothing older, so paging stops.
                if (messagesResponseStateFulResponse.getData().getItems().size() == 0) {
                    adapter.stopMore();
                }

                if (adapter.getCount() == 0) {
                    list.showEmpty();
                }
                loadingMore = false;

            } else if (messagesResponseStateFulResponse.getState().equals(RequestState.ERROR)) {
                // On a failed request, paging is paused and the error view shown. loadingMore is
                // reset so a later attempt can run.
                loadingMore = false;
                adapter.pauseMore();
                list.showError();
            }
        });
    }

    /**
     * Installs the progress footer. The adapter calls onMoreShow when the footer comes into view,
     * which starts loadMore. A tap on the footer does nothing.
     */
    private void setMore() {
        adapter.setMore(R.layout.st_list_progress, new RecyclerAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                loadMore();
            }

            @Override
            public void onMoreClick() {
            }
        });
    }

    /**
     * Shows the message at the newest position, scrolls to it and clears the input before the
     * network call. Without a host, after detach, or without an adapter, the message is not shown
     * or sent.
     */
    private void send(Message message) {
        if (getActivity() == null || isDetached() || adapter == null)
            return;

        // Captured before the insert. The offline branch below redraws this index.
        int currentTopPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        adapter.insert(message, 0);

        list.scrollToPosition(0);
        sendMessageWidget.getEditText().setText("");

        // When offline, the message stays in the list marked failed and no request is made.
        if (!NetworkUtils.isConnected(getContext())) {
            Toasts.INSTANCE.error(getActivity(), "يرجى التحقق من حالة الاتصال بشبكة الانترنت", false);
            message.setState(Message.STATE_FAILED);
            adapter.notifyItemChanged(currentTopPosition);
            return;
        }
        LiveData<StateFulResponse<MessageSendResponse>> sendLiveData = viewModel.send(message);
        // Observed with the fragment itself as owner, not the view lifecycle owner.
        sendLiveData.observe(this, sendObserverFor(message));
    }

    /**
     * Builds the observer that updates one message's row from its send LiveData. The row's
     * position is looked up at each emission because new messages shift indexes.
     */
    private Observer<StateFulResponse<MessageSendResponse>> sendObserverFor(Message message) {
        return response -> {
            if (response.getState().equals(RequestState.SUCCESS)) {
                int position = adapter.getItemPosition(message);

                SingleResponse singleResponse = response.getData();
                // Status 1 marks the message finished and resets its done-animation flag. Status 4
                // means messaging is no longer allowed: the input is hidden, canMessage false is
                // stored on the contact, the keyboard is hidden and retry is switched off. Any
                // other status shows the server message, if there is one.
                if (singleResponse.getStatus().getStatusCode() == 1) {
                    message.setDoneAnimated(false);
                    message.setState(Message.STATE_FINISHED);
                } else {
                    message.setState(Message.STATE_FAILED);
                    if (singleResponse.getStatus().getStatusCode() == 4) {
                        sendMessageWidget.setVisibility(View.GONE);
                        viewModel.getContact().setCanMessage(false);
                        viewModel.getContact().update();
                        hideKeyboard();

                        Toasts.INSTANCE.error(getActivity(), "لا تمتلك الصلاحية للمراسلة مع هذا الحساب", false);
                        message.setShowRetry(false);

                    } else if (singleResponse.getStatus().getMessage() != null) {
                        Toasts.INSTANCE.errorShort(getActivity(), singleResponse.getStatus().getMessage(), false);
                    }
                }

                // Redraws only when the message is still in the adapter.
                if (position < adapter.getCount() && position > -1) {
                    adapter.notifyItemChanged(position);
                }
            } else if (response.getState().equals(RequestState.LOADING)) {
                // Progress emissions update the attachment's upload progress and mark it running,
                // so the row can draw a progress indicator.
                if(response.getData() != null && message.getAttachment() != null && message.getAttachment().getUploadableItem() != null ) {
                    message.getAttachment().getUploadableItem().setProgress(response.getData().getProgress());
                    message.getAttachment().getUploadableItem().setState(UploadableItem.STATE_RUNNING);
                    adapter.notifyItemChanged(adapter.getItemPosition(message));

                    Log.e("progress", response.getData().getProgress() + "  " +response.getData().isFinished());
                }
            } else if (response.getState().equals(RequestState.ERROR)) {
                int position = adapter.getItemPosition(message);

                message.setState(Message.STATE_FAILED);
                // Example: a failed message at index 0 or 1, or one not found (-1), scrolls the
                // list back to the newest message.
                if (position < 2) {
                    list.scrollToPosition(0);
                }
                if (position < adapter.getCount() && position > -1) {
                    adapter.notifyItemChanged(position);
                }
            }
        };

    }

    /**
     * EventBus subscriber that logs the upload progress when the event carries a response with an
     * item.
     */
    @Subscribe
    public void onMessageUploadProgress(MessageUploadEvent event) {
        if(event != null) {
            if(event.getMessageSendResponse() != null)
            {
                if(event.getMessageSendResponse().getItem() != null) {
                    Message message = event.getMessageSendResponse().getItem();


                    Log.e("messageUpload", event.getMessageSendResponse().getProgress() + "  ");

                }
            }
        }
    }

    /**
     * Starts downloading a message's attachment. Each emission redraws the row only while the
     * message is still listed, and the row is also redrawn right away to show the started state.
     */
    private void downloadItem(Message message) {
        viewModel.downloadItem(message).observe(MessagingFragment.this, unused -> {
            int messagePosition = adapter.getItemPosition(message);
            if (messagePosition < 0)
                return;

            adapter.notifyItemChanged(messagePosition);

        });
        int position = adapter.getItemPosition(message);

        adapter.notifyItemChanged(position);
    }

    /**
     * The host activity must implement MainCallbacks. Otherwise attaching fails with a
     * RuntimeException naming the context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainCallbacks) {
            mainCallbacks = (MainCallbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MainCallbacks");
        }

    }

    @Override
    public void onDetach() {
        // Hides the keyboard while the activity is still reachable. The callbacks are cleared
        // after super.onDetach.
        hideKeyboard();

        super.onDetach();
        mainCallbacks = null;

    }

    /**
     * Hides the soft keyboard using the window token of whichever view has focus. It does nothing
     * when no view is focused or no context is available.
     */
    private void hideKeyboard() {
        if (getActivity() != null) {
            // Check if no view has focus:
            View view = getActivity().getCurrentFocus();

            if (view != null && getContext() != null) {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registers on the application context with an action built from the school id and person
        // id. Example: school id "s1" and person 42 give "s142", the value onReceive checks again.
        // onStop unregisters it.
        if (isAdded() && viewModel.getContact() != null) {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(messageReceiver, new IntentFilter(baseViewModel.getSchool().getScId() + viewModel.getContact().getPersonId()));
        }

    }

    @Override
    public void onResume() {
        // Refreshes the app bar for this contact each time the screen comes back.
        reInit();

        // On later resumes, messages that arrived while paused are fetched and inserted at the
        // newest end. The list scrolls only if the newest message was already fully visible at
        // index 0.
        if (notFirstResume) {
            viewModel.getAfterPauseMessages().observe(this, new Observer<MessagesResponse>() {
                @Override
                public void onChanged(MessagesResponse messagesResponse) {
                    if (messagesResponse == null || messagesResponse.getItems() == null)
                        return;

                    int currentTopPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    adapter.insertAll(messagesResponse.getItems(), 0);
                    if (currentTopPosition == 0) {
                        list.scrollToPosition(0);
                    }
                }
            });
        }

        notFirstResume = true;
        super.onResume();

    }

    /**
     * Points the shared app bar at this conversation. The title comes from the messaging menu
     * item, the subtitle from the contact's name, and the icon from the contact's image, which can
     * also be opened.
     */
    @Override
    public void reInit() {
        if (getContext() == null)
            return;

        if (mainCallbacks != null && viewModel.getContact() != null) {
            if (baseViewModel.getSparseMenuItems().get(MenuItem.MESSAGING) != null) {
                mainCallbacks.getAppBarManger().setTitleText(baseViewModel.getSparseMenuItems().get(MenuItem.MESSAGING).getName());
            }
            mainCallbacks.getAppBarManger().showSubTitle();

            mainCallbacks.getAppBarManger().setSubTitleText(viewModel.getContact().getName());
            mainCallbacks.getAppBarManger().setTitleIconUrl(viewModel.getContact().getImage());
            mainCallbacks.getAppBarManger().getTitleIcon().setName(viewModel.getContact().getName());
            mainCallbacks.getAppBarManger().showIconSubTitle();

            mainCallbacks.getAppBarManger().getTitleIcon().enableOpen(getActivity(), viewModel.getContact().getImage());
            GlideUtils.loadImage(getContext(), viewModel.getContact().getImage(), mainCallbacks.getAppBarManger().getTitleIcon());
        }
    }

    /**
     * Receives new messages for this contact while started. Messages from the contact are
     * prepended to the view model's list when that list is loaded, and added to the adapter only
     * while resumed. onResume's after-pause fetch covers the time in between.
     */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {

            if (intent.getAction() != null && intent.getAction().equals(baseViewModel.getSchool().getScId() + viewModel.getContact().getPersonId())) {
                if (viewModel == null) {
                    viewModel = new ViewModelProvider(MessagingFragment.this).get(MessagingViewModel.class);
                }

                // The message travels as a Parcelable extra under the key "msg".
                Message newMessage = intent.getParcelableExtra("msg");

                if (newMessage.getSourceId() == viewModel.getContact().getPersonId() && viewModel.getMessages().getValue() != null && viewModel.getMessages().getValue().getItems() != null) {

                    viewModel.getMessages().getValue().getItems().add(0, newMessage);
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && adapter != null) {
                        int currentTopPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                        adapter.insert(newMessage, 0);
                        if (currentTopPosition == 0) {
                            list.scrollToPosition(0);
                        }
                    }

                }

            }

        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Marks the conversation read on leaving, so messages received while it was open do not
        // stay unread.
        if (viewModel.getContact() != null)
            viewModel.setPersonMessagesRead();

        // Pairs with the registration in onStart, so no broadcasts arrive while the screen is
        // stopped.
        if (getActivity() != null && messageReceiver != null)
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(messageReceiver);

        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results to the send widget, which handles them, unless the widget was never set
        // up.
        super.onActivityResult(requestCode, resultCode, data);

        if (sendMessageWidget == null)
            return;

        sendMessageWidget.submitActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter's resources together with the view.
        super.onDestroyView();
        if (adapter != null)
            adapter.release();
    }

    /**
     * Notice row added through addHeader when the contact cannot be messaged. It is a centered red
     * text view with 8-pixel padding, built in code.
     */
    private class CanNotMessageFooter implements RecyclerAdapter.ItemView {
        @Override
        public View onCreateView(ViewGroup parent) {
            AppCompatTextView view = new AppCompatTextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(8, 8, 8, 8);
            view.setTextColor(getContext().getResources().getColor(R.color.red_m));
            return view;
        }

        @Override
        public void onBindView(View headerView) {
            AppCompatTextView textView = (AppCompatTextView) headerView;
            textView.setText("لا تمتلك الصلاحية للمراسلة مع الاستاذ");
        }
    }

    /**
     * Retries a failed message. It removes the old row, re-dates the message to the current time
     * in seconds (e.g. 1700000000123 ms becomes 1700000000), marks it sending and sends it again,
     * so it reappears at the newest position.
     */
    public void reSend(Message message) {
        adapter.remove(message);

        message.setDate(System.currentTimeMillis() / 1000);
        message.setState(Message.STATE_SENDING);

        send(message);
        list.scrollToPosition(0);

    }

    /**
     * Removes the message from the list and deletes its locally stored copy through the view
     * model.
     */
    public void remove(Message message) {
        adapter.remove(message);
        viewModel.deleteLocalMessage(message);
    }


}
