/*
 * Loads, pages and sends the chat messages between the signed-in person and one other person,
 * storing them in the StudentDB database through DBFlow and handing results back as LiveData. Each
 * public loader builds an anonymous NetworkBoundResource whose overrides supply the remote call,
 * the database save, the local query and the connectivity check, and it returns that resource's
 * getResult(). Before they are saved, incoming messages are stamped with the owner person id and
 * scId. processMessageAttachment then links each message's attachment to its stored upload and
 * download records. Three static LongSparseArrays keyed by message id are shared by every
 * instance, while refreshedPersons belongs to one instance and records which conversations it has
 * already refreshed.
 */
package iq.ixnolio.smartschools.student.repo;

import androidx.collection.ArraySet;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.model.UploadableItem_Table;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.AppRemote;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.student.model.Contact;
import iq.ixnolio.smartschools.student.model.Contact_Table;
import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.model.MessageAttachment;
import iq.ixnolio.smartschools.student.model.MessageAttachment_Table;
import iq.ixnolio.smartschools.student.model.Message_Table;
import iq.ixnolio.smartschools.student.response.MessageSendResponse;
import iq.ixnolio.smartschools.student.response.MessagesResponse;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.student.viewModel.MessagingViewModel;
import iq.ixnolio.smartschools.utils.CrashUtils;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;

public class MessagesRepository {

    /**
     * Static, so every repository instance sees the same map keyed by message id; this class
     * itself only hands it out through getSentProgresses.
     */
    private static LongSparseArray<LiveData<StateFulResponse<MessageSendResponse>>> sentProgresses = new LongSparseArray<>();
    /**
     * Shared store of per-message download LiveData keyed by message id, reached by callers
     * through getDownloadProgress.
     */
    private static LongSparseArray<MessagingViewModel.MessageDownloadLiveData> downloadProgress = new LongSparseArray<>();
    /**
     * Holds the Retrofit call of each send whose attachment has an upload record, keyed by the
     * local message id; entries are added in send's makeCall and nothing in this class removes
     * them.
     */
    private static LongSparseArray<Call<MessageSendResponse>> uploadCalls = new LongSparseArray<>();
    /**
     * Person ids whose conversation this instance has already started refreshing. load uses it to
     * choose DB_ONLY instead of REFRESH_FETCH_DB, and failed() removes the id so the next load
     * fetches again. Not static, so each repository instance keeps its own set.
     */
    private final Set<Long> refreshedPersons = new ArraySet<>();
    private final AppRemote remote;
    private final AppExecutors appExecutors;
    private final SchoolsApp schoolsApp;

    @Inject
    public MessagesRepository(AppRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    /**
     * Fetches a further page of the conversation with personId by passing last, personId and
     * yearId to remote.messages, and saves every returned message. scId tags the stored rows and
     * myPersonId marks them as owned by the signed-in person.
     */
    public LiveData<StateFulResponse<MessagesResponse>> loadMore(String scId,
                                                                                   String key,
                                                                                   long last,
                                                                                   long myPersonId,
                                                                                   long personId,
                                                                                   int yearId) {
        return new NetworkBoundResource<MessagesResponse, MessagesResponse>(appExecutors,
                NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(Callback<MessagesResponse> callback) {
                remote.messages(last, personId, yearId).enqueue(callback);
            }


            @Override
            protected void save(DatabaseWrapper databaseWrapper, MessagesResponse response) {
                // A response without items saves nothing instead of throwing.
                if (response.getItems() != null) {
                    for (Message message : response.getItems()) {
                        message.setOwnerPersonId(myPersonId);
                        message.setScId(scId);
                        message.setOwnerPersonId(myPersonId);
                        // Runs after setScId because processMessageAttachment filters both of its
                        // lookups by message.getScId().
                        processMessageAttachment(message, databaseWrapper);
                        message.save(databaseWrapper);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                // Connectivity is read from the application context on each check.
                return NetworkUtils.isConnected(schoolsApp);
            }
        }.getResult();
    }

    /**
     * Reads only from the database: the contact row and the stored messages of this conversation
     * dated after lastMessageDate, posted once on the returned LiveData from a background
     * transaction. A lastMessageDate of 0 returns a LiveData that never receives a value, so
     * callers need a real date from an earlier load.
     */
    public LiveData<MessagesResponse> messagesAfterDate(String scId,
                                                        long myPersonId,
                                                        long personId,
                                                        int yearId,
                                                        long lastMessageDate) {
        final MutableLiveData<MessagesResponse> liveData = new MutableLiveData<>();
        if (lastMessageDate == 0) {
            return liveData;
        }
        // The same two ids filter both sourceId and destId, so messages in either direction match;
        // with ids 5 and 9, rows 5→9 and 9→5 both qualify.
        List<Long> people = Arrays.asList(myPersonId, personId);
        FlowManager.getDatabase(StudentDB.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        // querySingle yields null when no contact matches the owner, year and
                        // scId, and that null is passed on inside the response.
                        Contact contact = SQLite.select()
                                .from(Contact.class)
                                .where(Contact_Table.personId.eq(personId))
                                .and(Contact_Table.ownerPersonId.eq(myPersonId))
                                .and(Contact_Table.yearId.eq(yearId))
                                .and(BaseModel.scIdOp.eq(scId))
                                .querySingle(databaseWrapper);

                        // The false flag in orderBy sorts by date descending, so the newest
                        // message comes first.
                        List<Message> items = SQLite
                                .select()
                                .from(Message.class)
                                .where(Message_Table.ownerPersonId.eq(myPersonId))
                                .and(Message_Table.sourceId.in(people))
                                .and(Message_Table.destId.in(people))
                                .and(Message_Table.date.greaterThan(lastMessageDate))
                                .and(BaseModel.scIdOp.eq(scId))
                                .orderBy(Message_Table.date, false)
                                .queryList(databaseWrapper);

                        // postValue is used because execute runs on the transaction's background
                        // thread.
                        liveData.postValue(new MessagesResponse(contact, items));
                    }
                })
                .error(new Transaction.Error() {
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        CrashUtils.logCrash(error);
                        liveData.setValue(null);
                    }
                })
                .build()
                .execute();

        return liveData;
    }

    /**
     * Opens a conversation. The first call for a personId in this instance uses REFRESH_FETCH_DB,
     * and later calls use DB_ONLY. The person is marked as refreshed as soon as the resource is
     * built, not after the fetch succeeds.
     */
    public LiveData<StateFulResponse<MessagesResponse>> load(String scId,
                                                                               String key,
                                                                               long myPersonId,
                                                                               long personId,
                                                                               int yearId) {
        NetworkBoundResource<MessagesResponse, MessagesResponse> networkResource;
        networkResource = new NetworkBoundResource<MessagesResponse, MessagesResponse>(appExecutors,
                refreshedPersons.contains(personId) ? NetworkBoundResource.RequestType.DB_ONLY
                        : NetworkBoundResource.RequestType.REFRESH_FETCH_DB) {
            // Set by getFromDB to the id of the oldest stored message and sent to refreshMessages.
            // It stays 0 when no messages are stored, and makeCall only sends a non-zero id if
            // getFromDB's transaction has already set it.
            long lastId;

            {
                // Marked at construction, so a second load for the same person issued while this
                // one is still running already gets DB_ONLY.
                refreshedPersons.add(personId);
            }

            @Override
            protected void makeCall(Callback<MessagesResponse> callback) {
                remote.refreshMessages(lastId, personId, yearId).enqueue(callback);
            }


            @Override
            protected void save(DatabaseWrapper databaseWrapper, MessagesResponse response) {
                if (response.getContact() != null) {
                    // The person id reported in the server's contact is marked as refreshed too.
                    refreshedPersons.add(response.getContact().getPersonId());
                }
                if (response.getItems() != null) {
                    for (Message message : response.getItems()) {
                        message.setOwnerPersonId(myPersonId);
                        message.setScId(scId);
                        message.setOwnerPersonId(myPersonId);
                        processMessageAttachment(message, databaseWrapper);
                        message.save(databaseWrapper);
                    }
                }
            }

            @Override
            protected LiveData<MessagesResponse> getFromDB() {
                final MutableLiveData<MessagesResponse> liveData = new MutableLiveData<>();
                List<Long> people = Arrays.asList(myPersonId, personId);
                FlowManager.getDatabase(StudentDB.class)
                        .beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                Contact contact = SQLite.select()
                                        .from(Contact.class)
                                        .where(Contact_Table.personId.eq(personId))
                                        .and(Contact_Table.ownerPersonId.eq(myPersonId))
                                        .and(Contact_Table.yearId.eq(yearId))
                                        .and(BaseModel.scIdOp.eq(scId))
                                        .querySingle(databaseWrapper);

                                List<Message> items = SQLite
                                        .select()
                                        .from(Message.class)
                                        .where(Message_Table.ownerPersonId.eq(myPersonId))
                                        .and(Message_Table.sourceId.in(people))
                                        .and(Message_Table.destId.in(people))
                                        .and(Message_Table.yearId.in(yearId))
                                        .and(BaseModel.scIdOp.eq(scId))
                                        .orderBy(Message_Table.date, false)
                                        .queryList(databaseWrapper);

                                // the list is newest first, so the last entry is the oldest stored message
                                if (items.size() > 0) {
                                    lastId = items.get(items.size() - 1).id;
                                }

                                liveData.postValue(new MessagesResponse(contact, items));
                            }
                        })
                        .error(new Transaction.Error() {
                            @Override
                            public void onError(Transaction transaction, Throwable error) {
                                CrashUtils.logCrash(error);
                                liveData.setValue(null);
                            }
                        })
                        .build()
                        .execute();

                return liveData;
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void failed() {
                super.failed();
                // Removing the mark lets the next load for this person use the network again.
                refreshedPersons.remove(personId);
            }

            @Override
            protected MessagesResponse toResponse(MessagesResponse result) {
                return result;
            }
        };

        return networkResource.getResult();
    }


    /**
     * Links a message's attachment to the stored UploadableItem and DownloadableItem rows with the
     * message's scId and model "Message", whose guids are read from the stored MessageAttachment
     * row with the same id. With a non-null databaseWrapper the lookups run inside that
     * transaction; otherwise they run on DBFlow's default database. A message without an
     * attachment is left as is. A lookup that matches nothing sets that link to null.
     */
    public static void processMessageAttachment(Message message, DatabaseWrapper databaseWrapper) {
        MessageAttachment attachment = message.getAttachment();
        if (attachment != null) {
            attachment.setScId(message.getScId());
            Where<UploadableItem> selectModelWhere;
            // The inner select reads the stored upload guid of this attachment, limited to one
            // row, so the outer query matches at most that guid.
            selectModelWhere = SQLite
                    .select()
                    .from(UploadableItem.class)
                    .where(UploadableItem_Table.scId.eq(message.getScId()))
                    .and(UploadableItem_Table.model.eq("Message"))
                    .and(UploadableItem_Table.guid.eq(SQLite
                            .select(MessageAttachment_Table.uploadableItem_guid)
                            .from(MessageAttachment.class)
                            .where(MessageAttachment_Table.scId.eq(message.getScId()))
                            .and(MessageAttachment_Table.id.eq(attachment.id))
                            .limit(1)));

            UploadableItem uploadItem = databaseWrapper != null ?
                    selectModelWhere.querySingle(databaseWrapper)
                    : selectModelWhere.querySingle();

            Where<DownloadableItem> selectDownloadable;
            selectDownloadable = SQLite
                    .select()
                    .from(DownloadableItem.class)
                    .where(UploadableItem_Table.scId.eq(message.getScId()))
                    .and(UploadableItem_Table.model.eq("Message"))
                    .and(UploadableItem_Table.guid.eq(SQLite
                            .select(MessageAttachment_Table.downloadableItem_guid)
                            .from(MessageAttachment.class)
                            .where(MessageAttachment_Table.scId.eq(message.getScId()))
                            .and(MessageAttachment_Table.id.eq(attachment.id))
                            .limit(1)));

            DownloadableItem downloadItem = databaseWrapper != null ?
                    selectDownloadable.querySingle(databaseWrapper)
                    : selectDownloadable.querySingle();

            attachment.setUploadableItem(uploadItem);
            attachment.setDownloadableItem(downloadItem);

            // Only type 3 gets its file type derived from the extension here.
            if (attachment.getType() == 3) {
                attachment.setFileType(FileUtils.getFileType(attachment.getExtension()));
            }
        }
    }

    /**
     * Sends a composed message, with an optional file part, and replaces the local row with the
     * server's copy on success. The message must already be stored under its local id, because
     * save deletes by that id and failed() updates by it.
     */
    public LiveData<StateFulResponse<MessageSendResponse>> send(String scId,
                                                                                  MultipartBody.Part personId,
                                                                                  MultipartBody.Part yearId,
                                                                                  MultipartBody.Part text,
                                                                                  MultipartBody.Part file,
                                                                                  Message message,
                                                                                  MultipartBody.Part type) {
        return new NetworkBoundResource<MessageSendResponse, MessageSendResponse>(appExecutors,
                NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {

            @Override
            protected void makeCall(Callback<MessageSendResponse> callback) {
                Call<MessageSendResponse> call = remote.sendMessage(personId, yearId, text, file, type);
                // Only sends whose attachment has an upload record are tracked. Their upload row
                // is set to STATE_RUNNING, and the call is stored in uploadCalls under the local
                // message id before the server assigns a new one.
                if (message.getAttachment() != null && message.getAttachment().getUploadableItem() != null) {
                    try {
                        message.getAttachment().setFileType(FileUtils.getFileType(message.getAttachment().getExtension()));
                        SQLite.update(UploadableItem.class)
                                .set(UploadableItem_Table.state.eq(UploadableItem.STATE_RUNNING))
                                .where(UploadableItem_Table.guid.eq(message.getAttachment().getUploadableItem().getGuid()))
                                .and(BaseModel.scIdOp.eq(scId)).execute();
                    } catch (Exception e) {
                        SQLite.update(UploadableItem.class)
                                .set(UploadableItem_Table.state.eq(UploadableItem.STATE_RUNNING))
                                .where(UploadableItem_Table.guid.eq(message.getAttachment().getUploadableItem().getGuid()))
                                .and(BaseModel.scIdOp.eq(scId)).execute();
                    }

                    uploadCalls.put(message.getId(), call);
                }
                // The call is enqueued in every case, after any tracking above.
                call.enqueue(callback);
            }


            @Override
            protected void save(DatabaseWrapper databaseWrapper, MessageSendResponse response) {
                // An item in the response means the server accepted the message; without one, the
                // local row is marked failed instead.
                if (response.getItem() != null) {
                    // The local row is deleted first because the server id replaces the local one;
                    // saving under the new id alone would leave the old row behind.
                    SQLite.delete(Message.class)
                            .where(Message_Table.id.eq(message.getId()))
                            .and(BaseModel.scIdOp.eq(scId))
                            .execute(databaseWrapper);
                    Message serverItem = response.getItem();
                    message.setScId(scId);

                    // Only id, name and text come from the server item; the other fields keep
                    // their composed values.
                    message.setId(serverItem.getId());
                    message.setName(serverItem.getName());
                    message.setText(serverItem.getText());
                    message.setState(Message.STATE_FINISHED);

                    if (response.getItem().getAttachment() != null) {

                        // The server attachment takes over the local upload record, so that link
                        // survives when the attachment is replaced.
                        serverItem.getAttachment().setUploadableItem(message.getAttachment().getUploadableItem());
                        serverItem.getAttachment().setFileType(FileUtils.getFileType(serverItem.getAttachment().getExtension()));

                        message.setAttachment(serverItem.getAttachment());
                        message.getAttachment().setScId(scId);
                    }

                    message.save(databaseWrapper);
                } else {
                    // The in-memory message and the stored row are both set to STATE_FAILED, so
                    // the object held by callers matches the database.
                    message.setState(Message.STATE_FAILED);
                    SQLite.update(Message.class)
                            .set(Message_Table.state.eq(Message.STATE_FAILED))
                            .where(Message_Table.id.eq(message.getId()))
                            .and(BaseModel.scIdOp.eq(scId))
                            .execute(databaseWrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void failed() {
                // Uses execute() without a wrapper, so the update runs on the default database.
                // The upload record is marked failed only in memory, because nothing saves it
                // here.
                super.failed();
                message.setState(Message.STATE_FAILED);
                SQLite.update(Message.class)
                        .set(Message_Table.state.eq(Message.STATE_FAILED))
                        .where(Message_Table.id.eq(message.id))
                        .and(BaseModel.scIdOp.eq(scId)).execute();

                if (message.getAttachment() != null
                        && message.getAttachment().getUploadableItem() != null) {
                    message.getAttachment().getUploadableItem().setState(UploadableItem.STATE_FAILED);
                }
            }
        }.getResult();
    }

    /**
     * Removes the row by id and scId with a synchronous DBFlow delete, and makes no network call.
     */
    public void deleteLocalMessage(String scId, long messageId) {
        SQLite.delete(Message.class)
                .where(Message_Table.id.eq(messageId))
                .and(Message_Table.scId.eq(scId)).execute();
    }

    /**
     * Returns the static map itself, so changes made by callers are seen by every instance.
     */
    public static LongSparseArray<LiveData<StateFulResponse<MessageSendResponse>>> getSentProgresses() {
        return sentProgresses;
    }

    public static LongSparseArray<MessagingViewModel.MessageDownloadLiveData> getDownloadProgress() {
        return downloadProgress;
    }

    public static LongSparseArray<Call<MessageSendResponse>> getUploadCalls() {
        return uploadCalls;
    }

}
