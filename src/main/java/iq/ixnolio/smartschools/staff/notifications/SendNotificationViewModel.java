/*
 * Sends a notification for the current session and returns a LiveData that reports progress. Each
 * attached image is first compressed on a background executor. The repository request is then
 * started on the main thread, and its emissions are forwarded into the returned LiveData. init
 * must be called before sendNotification, because the session and type it stores are only read
 * when that request is built.
 */
package iq.ixnolio.smartschools.staff.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import id.zelory.compressor.Compressor;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.model.OutGoingNotification;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.utils.CrashUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class SendNotificationViewModel extends ViewModel {

    private final SchoolsApp schoolsApp;
    private final NotificationsRepo repo;
    private final AppExecutors appExecutors;
    /**
     * Set by init and read only inside the main-thread task, after compression has finished; if
     * init was never called, that read throws a NullPointerException.
     */
    private Session session;
    /**
     * Passed unchanged to the repository as the notification type.
     */
    private int type;


    @Inject
    public SendNotificationViewModel(SchoolsApp schoolsApp, NotificationsRepo repo,
                           AppExecutors appExecutors) {
        this.schoolsApp = schoolsApp;
        this.repo = repo;
        this.appExecutors = appExecutors;
    }

    public void init(Session session, int type) {
        this.session = session;
        this.type = type;
    }

    public LiveData<StateFulResponse<SingleResponse<OutGoingNotification>>> sendNotification(long topicId, String title, String message, List<UploadableItem> images) {
        MediatorLiveData<StateFulResponse<SingleResponse<OutGoingNotification>>> liveData = new MediatorLiveData<>();
        // Observers get the loading state at once, before compression starts. setValue must run on
        // the main thread, so sendNotification must be called from there.
        liveData.setValue(StateFulResponse.loading(null));
        appExecutors.getCompressorThread().execute(new Runnable() {
            @Override
            public void run() {
                // Each image is compressed in place, rewriting the path on the caller's own
                // UploadableItem objects. If Compressor returns null, the original path is kept
                // and the uncompressed file is sent.
                for (int i = 0; i < images.size(); i++) {

                    UploadableItem tmpUI = images.get(i);
                    CrashUtils.crashlyticsLog(i + " uri : " + tmpUI.getFilePath());

                    String oldPath = tmpUI.getFilePath();
                    File newFile = Compressor.getDefault(schoolsApp).compressToFile(new File(oldPath));

                    if (newFile != null) {
                        tmpUI.setFilePath(newFile.getPath());
                    }
                }

                // Control hops back to the main thread because MediatorLiveData.addSource and
                // setValue both require it.
                appExecutors.getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        LiveData<StateFulResponse<SingleResponse<OutGoingNotification>>> tmpLiveData =
                                repo.sendNotification(session.getSchool().getScId(), session.getPerson().getToken(), session.getTpy().getId(), topicId, title, message, type, images, session.getPerson().getName());
                        // Every repository emission, such as its final success or error state, is
                        // copied into the returned LiveData while that LiveData has an active
                        // observer.
                        liveData.addSource(tmpLiveData, new Observer<StateFulResponse<SingleResponse<OutGoingNotification>>>() {
                            @Override
                            public void onChanged(StateFulResponse<SingleResponse<OutGoingNotification>> outgoingNotificationSingleResponse) {
                                liveData.setValue(outgoingNotificationSingleResponse);
                            }
                        });
                    }
                });
            }
        });
        return liveData;
    }

    public Session getSession() {
        return session;
    }
}
