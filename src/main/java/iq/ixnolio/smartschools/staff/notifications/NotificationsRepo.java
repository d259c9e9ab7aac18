/*
 * Sends a staff notification with optional images as one multipart request and records the result
 * locally. sendNotification builds the text fields and one file part per image still to upload,
 * and marks those images running. It hands both part lists to a NETWORK_ONLY NetworkBoundResource
 * and returns that resource's LiveData. On a response with an item, the notification is stored
 * with the school, tpy id and sender name, and the images are marked finished. On failure they are
 * marked failed. Upload progress for each file is posted on the default EventBus as a
 * NotificationImageUploadEvent.
 */
package iq.ixnolio.smartschools.staff.notifications;

import androidx.lifecycle.LiveData;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.extra.ProgressRequestBody;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.repo.Repo;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.model.OutGoingNotification;
import iq.ixnolio.smartschools.student.extra.NotificationImageUploadEvent;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;

@Singleton
public class NotificationsRepo extends Repo {

    private final AppExecutors appExecutors;

    private final SchoolsApp schoolsApp;

    private final StaffRemote remote;

    @Inject
    public NotificationsRepo(AppExecutors appExecutors, SchoolsApp schoolsApp, StaffRemote remote) {
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
        this.remote = remote;
    }

    /**
     * All parts are built as soon as this is called, so image states change to running before the
     * request is enqueued. The caller follows the outcome through the returned LiveData.
     */
    public LiveData<StateFulResponse<SingleResponse<OutGoingNotification>>> sendNotification(String scId, String token, long tpyId, long topicId, String title, String message, int type, List<UploadableItem> images, String stuffName) {
        List<MultipartBody.Part> dataParts = new ArrayList<>();

        // version and system are fixed values sent with every notification, whatever the
        // arguments.
        MultipartBody.Part versionPart = toPart("version", String.valueOf(107));
        MultipartBody.Part systemPart = toPart("system", "android");
        MultipartBody.Part scidPart = toPart("scid", scId);
        MultipartBody.Part teacherPart = toPart("tpyid", String.valueOf(tpyId));
        MultipartBody.Part topicPart = toPart("topicid", String.valueOf(topicId));
        MultipartBody.Part titlePart = toPart("title", title);
        MultipartBody.Part messagePart = toPart("message", message);
        // imagenumber counts the whole images list, including null and already finished entries.
        // For example, three images with one finished send 3 while only two files go out.
        MultipartBody.Part imageNumberPart = toPart("imagenumber", String.valueOf(images.size()));
        MultipartBody.Part typePart = toPart("type", String.valueOf(type));

        dataParts.add(versionPart);
        dataParts.add(systemPart);
        dataParts.add(scidPart);
        dataParts.add(imageNumberPart);
        dataParts.add(typePart);
        dataParts.add(teacherPart);
        dataParts.add(topicPart);
        dataParts.add(titlePart);
        dataParts.add(messagePart);

        List<MultipartBody.Part> filesParts = new ArrayList<>();
        for (final UploadableItem uploadableItem : images) {
            // skip items that are already uploaded (state 3)
            if (uploadableItem == null || uploadableItem.getState() == UploadableItem.STATE_FINISHED) {
                continue;
            }
            // A missing MIME type falls back to application/octet-stream. The listener posts the
            // item together with the percentage, so observers can tell which image each value
            // belongs to.
            ProgressRequestBody requestFile =
                    new ProgressRequestBody(new File(uploadableItem.getFilePath()), uploadableItem.getMimeType() != null ? uploadableItem.getMimeType() : "application/octet-stream", 0, new ProgressRequestBody.OnProgressChanged() {
                        @Override
                        public void onProgressChanged(float percent) {
                            EventBus.getDefault().post(new NotificationImageUploadEvent(uploadableItem, percent));
                        }
                    });
            // Every file shares the form name file[] and is named by FileUtils.getTitle from its
            // path. The item is marked running only once its part exists.
            filesParts.add(MultipartBody.Part.createFormData("file[]", FileUtils.getTitle(uploadableItem.getFilePath()), requestFile));
            uploadableItem.setState(UploadableItem.STATE_RUNNING);
        }

        return new NetworkBoundResource<SingleResponse<OutGoingNotification>, Void>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<SingleResponse<OutGoingNotification>> callback) {
                // The part lists are captured from the enclosing method, so the call sends exactly
                // what was built above.
                remote.sendNotification(token, dataParts, filesParts).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, SingleResponse<OutGoingNotification> response) {
                // A response without an item saves nothing and leaves the images in the running
                // state set above.
                if (response.getItem() != null) {
                    OutGoingNotification newOutGoingNotification = response.getItem();

                    // The school, tpy id and sender name are set from the call's arguments rather
                    // than taken from the response, then the row is saved through the given
                    // database wrapper.
                    newOutGoingNotification.setScId(scId);
                    newOutGoingNotification.tpyId = tpyId;
                    newOutGoingNotification.source = stuffName;
                    newOutGoingNotification.save(database);

                    // Every non-null item in images is marked 3, including those skipped above.
                    for (UploadableItem uploadableItem : images) {
                        if (uploadableItem != null) {
                            uploadableItem.setState(UploadableItem.STATE_FINISHED);
                        }
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                // Connectivity is checked with the application object as the context.
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void failed() {
                super.failed();
                // A failed send marks every non-null image 4, whatever state it had before.
                for (UploadableItem uploadableItem : images) {
                    if (uploadableItem != null) {
                        uploadableItem.setState(UploadableItem.STATE_FAILED);
                    }
                }
            }
        }.getResult();
    }
}
