/*
 * Backs a one-to-one chat with a single contact. It loads a page of messages, pages further with
 * loadMore and picks up newer ones with getAfterPauseMessages, merging all of them into the one
 * messages LiveData. init or setContact must run before any of these, because each reads the
 * contact's person id. newMessage builds and saves an outgoing message locally, and send posts it
 * as multipart form parts while reporting upload progress. Send and download trackers are kept in
 * static maps on MessagesRepository keyed by message id, and cancelUpload finds a running upload
 * there.
 */
package iq.ixnolio.smartschools.student.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import id.zelory.compressor.Compressor;

import iq.ixnolio.smartschools.BuildConfig;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.extra.Constants;
import iq.ixnolio.smartschools.extra.ProgressRequestBody;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.extra.MessageUploadEvent;
import iq.ixnolio.smartschools.student.model.Contact;
import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.model.MessageAttachment;
import iq.ixnolio.smartschools.student.model.Message_Table;
import iq.ixnolio.smartschools.student.repo.MessagesRepository;
import iq.ixnolio.smartschools.student.response.MessageSendResponse;
import iq.ixnolio.smartschools.student.response.MessagesResponse;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MessagingViewModel extends AndroidViewModel {

    private MessagesRepository repository;
    private Session session;
    private Contact contact;
    /**
     * Merged conversation that the screen observes. Results of load, loadMore and
     * getAfterPauseMessages, plus successful sends, all end up here, and several of these change
     * its item list in place.
     */
    private MediatorLiveData<MessagesResponse> messages = new MediatorLiveData<>();
    /**
     * Id of the last item of the latest non-empty page from load or loadMore; loadMore passes it
     * to the repository as its paging point. It stays 0 until a page with items arrives.
     */
    private long lastId;
    private AppExecutors appExecutors;


    @Inject
    public MessagingViewModel(Session session, Application application, MessagesRepository repository, AppExecutors appExecutors) {
        super(application);
        this.session = session;
        this.repository = repository;
        this.appExecutors = appExecutors;
    }

    public void init(Contact contact) {
        this.contact = contact;
    }

    public LiveData<StateFulResponse<MessagesResponse>> load() {
        // Year comes from getSpy, else getTpy, else 0, and send, getAfterPauseMessages and
        // newMessage repeat the same choice. With no getSpy and a getTpy year of 7, yearId is 7.
        int yearId = session.getSpy() != null ? session.getSpy().getYearId() :
                (session.getTpy() != null ? session.getTpy().getYearId() : 0);

        LiveData<StateFulResponse<MessagesResponse>> response = repository.load(
                session.getSchool().getScId(),
                session.getPerson().getToken(),
                session.getPerson().getId(),
                contact.getPersonId(),
                yearId
        );
        // Only successful responses with a non-null item list reach messages; loading and failure
        // states go only to the returned LiveData. An empty list still replaces messages but
        // leaves lastId as it was.
        messages.addSource(response, stateFulResponse -> {
            if (stateFulResponse.getState().equals(RequestState.SUCCESS) && stateFulResponse.getData().getItems() != null) {
                if (stateFulResponse.getData().getItems().size() > 0)
                    lastId = stateFulResponse.getData().getItems().get(stateFulResponse.getData().getItems().size() - 1).getId();
                messages.setValue(stateFulResponse.getData());
            }
        });

        return response;

    }

    /**
     * Fetches the page after lastId. Unlike load, it takes the year from the contact rather than
     * from the session.
     */
    public LiveData<StateFulResponse<MessagesResponse>> loadMore() {

        LiveData<StateFulResponse<MessagesResponse>> response = repository.loadMore(session.getSchool().getScId(),
                session.getPerson().getToken(),
                lastId,
                session.getPerson().getId(),
                contact.getPersonId(),
                contact.getYearId());

        messages.addSource(response, stateFulResponse -> {
            if (stateFulResponse.getState().equals(RequestState.SUCCESS) && stateFulResponse.getData().getItems() != null) {
                if (stateFulResponse.getData().getItems().size() > 0)
                    lastId = stateFulResponse.getData().getItems().get(stateFulResponse.getData().getItems().size() - 1).getId();
                // When a list is already shown, the new page is appended to the end of that same
                // list object and wrapped with the contact from the new page, so 20 shown plus 20
                // fetched gives one response of 40. Without a shown list, contact or item list,
                // the page simply replaces the value.
                if (messages.getValue() != null && messages.getValue().getContact() != null && messages.getValue().getItems() != null) {
                    List<Message> items = messages.getValue().getItems();
                    items.addAll(stateFulResponse.getData().getItems());
                    MessagesResponse messagesResponse = new MessagesResponse(stateFulResponse.getData().getContact(), items);
                    messages.setValue(messagesResponse);
                } else {
                    messages.setValue(stateFulResponse.getData());
                }
            }

        });
        return response;
    }

    /**
     * Sends one message as multipart form parts. The returned LiveData carries loading states with
     * upload progress and then the repository's result. The same LiveData is stored in
     * MessagesRepository's sent-progress map under the message id and is removed from it when the
     * send succeeds.
     */
    public LiveData<StateFulResponse<MessageSendResponse>> send(Message message) {

        int yearId = session.getSpy() != null ? session.getSpy().getYearId() :
                (session.getTpy() != null ? session.getTpy().getYearId() : 0);

        MultipartBody.Part scid = getPart("scid", session.getSchool().getScId());
        MultipartBody.Part text = getPart("text", message.getText());
        MultipartBody.Part destid = getPart("destid", String.valueOf(contact.getPersonId()));
        MultipartBody.Part yearid = getPart("yearid", String.valueOf(yearId));
        MultipartBody.Part system = getPart("system", "android");
        MultipartBody.Part version = getPart("version", String.valueOf(BuildConfig.VERSION_CODE));


        // Read once, so the put below and the removals in every observer use the same key.
        long messageId = message.getId();

        MediatorLiveData<StateFulResponse<MessageSendResponse>> response = new MediatorLiveData<>();


        if (message.getAttachment() != null && message.getAttachment().getUploadableItem() != null) {

            UploadableItem uploadableItem = message.getAttachment().getUploadableItem();
            String mimeType = uploadableItem.getMimeType() != null ? uploadableItem.getMimeType() : "image/*";
            // The attachment type number chosen in newMessage is sent in the fileType[0] part next
            // to the file.
            MultipartBody.Part file_type = getPart("fileType[0]", String.valueOf(message.getAttachment().getType()));

            // images are sent from the compressed copy when there is one
            if (message.getAttachment().getType() == 1) {

                // Progress is reported twice: to this callback, which posts a MessageUploadEvent
                // on the default EventBus, and through getProgressLiveData, observed below. A
                // progress of exactly 100 marks the upload as complete.
                ProgressRequestBody requestBody = new ProgressRequestBody(new File(uploadableItem.getCompressedFilePath() != null ? uploadableItem.getCompressedFilePath() : uploadableItem.getFilePath()), mimeType, 0,
                        new ProgressRequestBody.OnProgressChanged() {
                            @Override
                            public void onProgressChanged(float progress) {
                                EventBus.getDefault().post(new MessageUploadEvent(new MessageSendResponse(message, progress, progress == 100)));
                            }
                        });


                MultipartBody.Part file = MultipartBody.Part.createFormData("file[0]", message.getAttachment().getTitle(), requestBody);
                // On success the entry leaves the sent-progress map. Only a status code of 1
                // inserts the message at index 0 of the shown list, in place.
                response.addSource(repository.send(session.getSchool().getScId(), destid, yearid, text, file, message, file_type), stateFulResponse -> {
                    if (stateFulResponse.getState() == RequestState.SUCCESS) {
                        MessagesRepository.getSentProgresses().remove(messageId);
                        if (stateFulResponse.getData().getStatus().getStatusCode() == 1) {
                            if (messages.getValue() != null && messages.getValue().getItems() != null)
                                messages.getValue().getItems().add(0,message);
                        }
                    }
                    // Every state, failures included, is forwarded to the caller.
                    response.setValue(stateFulResponse);
                });

                // Each progress value is forwarded as a loading state and also stored on the
                // message's uploadable item.
                response.addSource(requestBody.getProgressLiveData(), new Observer<Float>() {
                    @Override
                    public void onChanged(Float aFloat) {
                        response.setValue(StateFulResponse.loading(new MessageSendResponse(message, aFloat, aFloat == 100)));
                        message.getAttachment().getUploadableItem().setProgress(aFloat);
                    }
                });

            } else {

                // Non-image attachments upload from the original file path and never from a
                // compressed copy.
                ProgressRequestBody requestBody = new ProgressRequestBody(new File(uploadableItem.getFilePath()), mimeType, 0, new ProgressRequestBody.OnProgressChanged() {
                    @Override
                    public void onProgressChanged(float progress) {
                        EventBus.getDefault().post(new MessageUploadEvent(new MessageSendResponse(message, progress, progress == 100)));
                    }
                });
                MultipartBody.Part file = MultipartBody.Part.createFormData("file[0]", message.getAttachment().getTitle(), requestBody);

                LiveData<StateFulResponse<MessageSendResponse>> res = repository.send(session.getSchool().getScId(), destid, yearid, text, file, message, file_type);
                response.addSource(res, new Observer<StateFulResponse<MessageSendResponse>>() {
                    @Override
                    public void onChanged(StateFulResponse<MessageSendResponse> stateFulResponse) {
                        if (stateFulResponse.getState() == RequestState.SUCCESS) {
                            MessagesRepository.getSentProgresses().remove(messageId);
                            if (stateFulResponse.getData().getStatus().getStatusCode() == 1) {
                                if (messages.getValue() != null && messages.getValue().getItems() != null)
                                    messages.getValue().getItems().add(0,message);
                            }
                        }
                        response.setValue(stateFulResponse);
                    }
                });

                response.addSource(requestBody.getProgressLiveData(), new Observer<Float>() {
                    @Override
                    public void onChanged(Float aFloat) {
                        message.getAttachment().getUploadableItem().setProgress(aFloat);
                        response.setValue(StateFulResponse.loading(new MessageSendResponse(message, aFloat, aFloat == 100)));
                    }
                });
            }


        } else {

            // Without an attachment, the file and file-type parts are null and no progress source
            // is added.
            LiveData<StateFulResponse<MessageSendResponse>> res = repository.send(session.getSchool().getScId(),
                    destid,
                    yearid,
                    text,
                    null,
                    message,
                    null);

            response.addSource(res, new Observer<StateFulResponse<MessageSendResponse>>() {
                @Override
                public void onChanged(StateFulResponse<MessageSendResponse> stateFulResponse) {
                    if (stateFulResponse.getState() == RequestState.SUCCESS) {
                        MessagesRepository.getSentProgresses().remove(messageId);
                        if (stateFulResponse.getData().getStatus().getStatusCode() == 1) {
                            if (messages.getValue() != null && messages.getValue().getItems() != null)
                                messages.getValue().getItems().add(0,message);
                        }
                    }
                    response.setValue(stateFulResponse);
                }
            });
        }

        // Put under the same id that the success branches remove; after a failed send the entry
        // stays in the map.
        MessagesRepository.getSentProgresses().put(messageId, response);

        return response;
    }

    /**
     * Compresses the item's original file on the compressor thread, so the result reaches the
     * LiveData through postValue. On any exception it posts a File named null.null instead, and
     * observers must tell that apart from a real compressed file.
     */
    public LiveData<File> compress(UploadableItem uploadableItem) {
        MutableLiveData<File> fileMutableLiveData = new MutableLiveData<>();

        appExecutors.getCompressorThread().execute(new Runnable() {
            @Override
            public void run() {
                File compressedFile;
                try {
                    compressedFile = Compressor.getDefault(getApplication()).compressToFile(new File(uploadableItem.getFilePath()));
                    fileMutableLiveData.postValue(compressedFile);
                } catch (Exception e) {
                    fileMutableLiveData.postValue(new File("null.null"));
                }

            }
        });
        return fileMutableLiveData;

    }

    private MultipartBody.Part getPart(String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }

    /**
     * Turns a name into a single file name: both kinds of slash become underscores, and a bare .
     * or .. becomes _ or __. For example, a/b.pdf becomes a_b.pdf, while .hidden is left as it is.
     */
    private String localFileName(String name) {
        String base = name.replace('/', '_').replace('\\', '_');
        return base.equals(".") || base.equals("..") ? base.replace('.', '_') : base;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * On the disk executor, marks as seen every stored message whose source is the contact, whose
     * owner is the current person and which belongs to the current school. Nothing is returned, so
     * callers cannot wait for it to finish.
     */
    public void setPersonMessagesRead() {

        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                SQLite.update(Message.class)
                        .set(Message_Table.seen.eq(true))
                        .where(Message_Table.sourceId.eq(contact.getPersonId()))
                        .and(Message_Table.ownerPersonId.eq(session.getPerson().getId()))
                        .and(BaseModel.scIdOp.eq(session.getSchool().getScId()))
                        .execute();
            }
        });
    }

    public LiveData<MessagesResponse> getMessages() {
        return messages;
    }

    /**
     * Asks for messages newer than the date of item 0 of the shown list, or from date 0 when
     * nothing is shown. Non-empty results are inserted at the front of that same list, and
     * setValue is called with the same object so observers are notified. Null or empty results
     * change nothing.
     */
    public LiveData<MessagesResponse> getAfterPauseMessages() {
        int yearId = session.getSpy() != null ? session.getSpy().getYearId() :
                (session.getTpy() != null ? session.getTpy().getYearId() : 0);
        long date = messages.getValue() != null && messages.getValue().getItems() != null && messages.getValue().getItems().size() > 0 ?
                messages.getValue().getItems().get(0).getDate() : 0;
        LiveData<MessagesResponse> messagesResponseLiveData = repository.messagesAfterDate(session.getSchool().getScId(), session.getPerson().getId(), contact.getPersonId(), yearId, date);
        messages.addSource(messagesResponseLiveData, new Observer<MessagesResponse>() {
            @Override
            public void onChanged(MessagesResponse messagesResponse) {
                if (messagesResponse != null && messagesResponse.getItems() != null && messagesResponse.getItems().size() > 0) {
                    if (messages.getValue() != null && messages.getValue().getItems() != null) {
                        messages.getValue().getItems().addAll(0, messagesResponse.getItems());
                        messages.setValue(messages.getValue());
                    } else {
                        messages.setValue(messagesResponse);
                    }

                }
            }
        });

        // Returns the repository LiveData itself; messages only picks up its results while
        // messages itself is being observed.
        return messagesResponseLiveData;
    }

    /**
     * Looks the call up by message id in MessagesRepository's upload-call map; with no entry,
     * nothing happens.
     */
    public void cancelUpload(Message message) {
        Call<MessageSendResponse> call = MessagesRepository.getUploadCalls().get(message.getId());
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Requires the message to have an attachment with a downloadable item. The stored state is set
     * to idle right after the dispatcher is asked to cancel.
     */
    public void cancelDownload(Message message) {
        OkDownload.with().downloadDispatcher().cancel(message.getAttachment().getDownloadableItem().getDownloadReference());
        message.getAttachment().getDownloadableItem().setState(DownloadableItem.STATE_IDLE);
    }

    /**
     * Constructing the LiveData enqueues the download, so this call starts it. The LiveData is
     * also registered in the repository's download-progress map under the message id.
     */
    public MessageDownloadLiveData downloadItem(Message message) {
        MessageDownloadLiveData messageDownloadLiveData = new MessageDownloadLiveData(message);
        MessagesRepository.getDownloadProgress().put(message.getId(), messageDownloadLiveData);
        return messageDownloadLiveData;
    }

    /**
     * Builds an outgoing message in the sending state and saves it locally before any network
     * call. Its id is the negated current time in milliseconds and its date the time in seconds:
     * at 5000 ms the id is -5000 and the date 5. send, cancelUpload and the repository maps all
     * key on that id.
     */
    public Message newMessage(String text, ChosenFile file) {
        int yearId = session.getSpy() != null ? session.getSpy().getYearId() :
                (session.getTpy() != null ? session.getTpy().getYearId() : 0);

        Message message = new Message(-System.currentTimeMillis(), session.getPerson().getId(), getContact().getPersonId(), getContact().getName(), yearId, true, System.currentTimeMillis() / 1000, text, session.getPerson().getId());
        message.setState(Message.STATE_SENDING);
        // An attachment is only built when a file was picked and it has a mime type; otherwise the
        // message is text only.
        if (file != null && file.getMimeType()!= null) {

            // 1 image, 4 audio, 2 video, 3 other file
            int type = file instanceof ChosenImage ? 1
                    : (file instanceof ChosenAudio ? 4
                    : (file instanceof ChosenVideo ? 2
                    : 3));

            MessageAttachment messageAttachment = new MessageAttachment(file.getDisplayName(), file.getExtension(), null, type);

            if (file.getExtension() != null)
                messageAttachment.setFileType(FileUtils.getFileType(file.getExtension()));

            messageAttachment.setScId(session.getSchool().getScId());
            // The uploadable item holds the original path and mime type, which send reads. send
            // uses a compressed path only for images, and only if one has been set on the item.
            messageAttachment.setUploadableItem(new UploadableItem(UUID.randomUUID(), "Message", file.getOriginalPath(), file.getMimeType(), session.getSchool().getScId()));
            message.setAttachment(messageAttachment);
        }
        // The school id is set before save, so the stored row carries it.
        message.setScId(session.getSchool().getScId());
        message.save();
        message.setAnimated(false);
        return message;
    }

    public void deleteLocalMessage(Message message) {
        repository.deleteLocalMessage(message.scId, message.id);
    }

    /**
     * Download progress for one message's attachment. Values are percents from 0 to 100 while
     * running, 101 once completed and -1 on error. A cancel updates the stored item but emits no
     * value.
     */
    public class MessageDownloadLiveData extends MutableLiveData<Float> {

        private Message message;
        private DownloadableItem downloadableItem;

        MessageDownloadLiveData(Message message) {
            this.message = message;
            MessageAttachment attachment = message.getAttachment();
            // The name is title, dot, extension, passed through localFileName, so notes and pdf
            // give notes.pdf. A null extension gives notes.null through string concatenation.
            String title = localFileName(attachment.getTitle() + "." + attachment.getExtension());
            // Progress callbacks come at most once per second. Because already-completed files are
            // not passed over, an existing file is downloaded again.
            DownloadTask item = new DownloadTask.Builder(attachment.getUrl(), new File(Constants.DOWNLOAD_LOCATION)).setFilename(title).setMinIntervalMillisCallbackProcess(1000).setPassIfAlreadyCompleted(false).build();


            // An existing downloadable item is reused with its stored state. A new one starts in
            // the running state and records the task id and the target path under the download
            // location.
            if (attachment.getDownloadableItem() != null) {
                downloadableItem = attachment.getDownloadableItem();
            } else {
                downloadableItem = new DownloadableItem(UUID.randomUUID(), "Messages",
                        item.getId(), Constants.DOWNLOAD_LOCATION + File.separator + title, DownloadableItem.STATE_RUNNING,
                        attachment.getUrl(), session.getSchool().getScId()
                );
            }

            // The listener reads the downloadableItem field, so setMessage can change which item
            // later callbacks update. The log tags keep using the message passed to this
            // constructor.
            item.enqueue(new DownloadListener3() {
                @Override
                protected void started(@NonNull DownloadTask task) {

                }

                @Override
                protected void completed(@NonNull DownloadTask task) {
                    Log.e("completed " + message.getId(), task.getFilename());
                    if (downloadableItem != null) {
                        downloadableItem.setState(DownloadableItem.STATE_FINISHED);
                        downloadableItem.save();
                    }
                    // 101 tells observers the download has finished, as distinct from a running
                    // progress of 100.
                    setValue(101F);

                }

                @Override
                protected void canceled(@NonNull DownloadTask task) {
                    if (downloadableItem != null) {
                        downloadableItem.setState(DownloadableItem.STATE_FAILED);
                        downloadableItem.save();
                    }
                }

                @Override
                protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
                    e.printStackTrace();
                    if (downloadableItem != null) {
                        downloadableItem.setState(DownloadableItem.STATE_FAILED);
                        downloadableItem.save();
                    }
                    setValue(-1F);
                }

                @Override
                protected void warn(@NonNull DownloadTask task) {

                }
    
                @Override
                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
            
                }

                @Override
                public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                    Log.e("download " + message.getId(), task.getFilename() + "  " + totalLength);
                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {

                    Log.e("progress " + message.getId(), task.getFilename() + "  " + totalLength);
                    // Without a known positive totalLength there is no percentage to report, so 0
                    // is reported while the item still becomes downloading.
                    float percent = totalLength > 0 ? (float) (currentOffset) / ((float) totalLength) * 100 : 0;

                    if (downloadableItem != null) {
                        downloadableItem.setState(DownloadableItem.STATE_RUNNING);
                        downloadableItem.setProgress(percent);
                    }

                    setValue(percent);
                }
            });

            // Set and saved right after the task is enqueued, so the attachment row holds the item
            // before any callback arrives.
            attachment.setDownloadableItem(downloadableItem);
            attachment.save();
        }

        public Message getMessage() {
            return message;
        }

        /**
         * Replaces the message and takes its attachment's downloadable item, which later listener
         * callbacks then update. The attachment must not be null.
         */
        public void setMessage(Message message) {
            this.message = message;
            this.downloadableItem = message.getAttachment().getDownloadableItem();
        }
    }


    /**
     * Only the base cleanup runs; entries this view model placed in MessagesRepository's static
     * maps stay there.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
