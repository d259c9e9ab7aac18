/*
 * Starts file downloads in two ways: by handing a request to the system DownloadManager, or by
 * running an OkDownload task. The task's progress is published as LiveData and mirrored into the
 * DownloadableItem's saved state. currentDownloads tracks each task and its LiveData by item GUID,
 * so a repeat call for a still pending or running item returns the existing LiveData.
 * getDownloadLiveData reads the same static map. Completion, error and cancel remove the entry
 * both here and in SchoolsApp.downloads.
 */
package iq.ixnolio.smartschools.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4;
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.extra.Constants;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.response.DownloadResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DownloadUtils {

    /**
     * Each value pairs the OkDownload task with the LiveData handed to callers. Entries are added
     * in download and removed in taskEnd on completion, error or cancel.
     */
    private static final Map<UUID, Pair<DownloadTask, LiveData<DownloadResponse>>> currentDownloads = new HashMap<>();

    /**
     * Returns the DownloadManager id of the enqueued request. It returns 0 when offline, when mgr
     * is null, or when building the request throws, and only the offline case shows a warning
     * toast. The file goes to the public Downloads directory under the name FileUtils.getTitle
     * derives from path.
     */
    public static long downloadFile(Activity context, DownloadManager mgr, String domain, String path) {
        if (NetworkUtils.isConnected(context)) {
            try {
                Uri uri;
                if (domain != null)
                    uri = Uri.parse(domain + "/" + path);
                else
                    uri = Uri.parse(path);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                String name = FileUtils.getTitle(path);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
                request.setAllowedOverRoaming(false);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                if (mgr == null)
                    return 0;
                else
                    return mgr.enqueue(request);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        Toasts.INSTANCE.warn(context, "لا يوجد اتصال بشبكة الانترنت!", false);
        return 0;
    }

    /**
     * The returned LiveData starts at idle, then moves through loading and started updates to
     * finished, error or canceled. destination_path defaults to Constants.DOWNLOAD_LOCATION. The
     * stored file path is the destination and file name joined with no separator added.
     */
    public static LiveData<DownloadResponse> download(@NonNull DownloadableItem downloadableItem, String file_name, String destination_path, @Nullable DownloadListener listener) {
        final String _destination = destination_path == null ? Constants.DOWNLOAD_LOCATION : destination_path;
        final String file_url = downloadableItem.getUrl();
        // A missing URL returns LiveData that already holds an error with a null task; nothing is
        // tracked or enqueued.
        if (file_url == null || file_url.isEmpty()) {
            MutableLiveData<DownloadResponse> downloadResponseMutableLiveData = new MutableLiveData<>();
            downloadResponseMutableLiveData.setValue(DownloadResponse.error(null, new NullPointerException("Url is null")));
            return downloadResponseMutableLiveData;
        }
        final String file_name_e;
        // If this GUID's tracked task is still pending or running, the item is marked running and
        // the existing LiveData is returned. A tracked task in any other status falls through and
        // is replaced by a new task below.
        if (currentDownloads.containsKey(downloadableItem.getGuid())) {
            if (currentDownloads.get(downloadableItem.getGuid()) != null) {
                final Pair<DownloadTask, LiveData<DownloadResponse>> current = currentDownloads.get(downloadableItem.getGuid());
                StatusUtil.Status status = StatusUtil.getStatus(current.first);
                if (status == StatusUtil.Status.PENDING || status == StatusUtil.Status.RUNNING) {
                    if (downloadableItem.getState() != DownloadableItem.STATE_RUNNING) {
                        downloadableItem.setState(DownloadableItem.STATE_RUNNING);
                    }
                    return current.second;
                }
            }
        }
        // With no name, the title derived from the URL is used. A name without an extension gets
        // the URL's extension appended after a dot; if that extension is pdf, report becomes
        // report.pdf. Any other name is kept as given.
        if (file_name == null || file_name.trim().isEmpty()) {
            file_name_e = FileUtils.getTitle(file_url);
        } else if (FileUtils.getExtension(file_name).isEmpty()) {
            String file_ext = FileUtils.getExtension(file_url);
            if (!file_ext.isEmpty()) {
                file_name_e = file_name + "." + file_ext;
            } else {
                file_name_e = file_name;
            }
        } else {
            file_name_e = file_name;
        }
        // Uses one connection and progress callbacks at most every 500 ms.
        // setPassIfAlreadyCompleted(false) makes an already downloaded file fetch again instead of
        // ending at once as completed.
        DownloadTask task = new DownloadTask.Builder(file_url, new File(_destination))
                .setFilename(file_name_e)
                .setMinIntervalMillisCallbackProcess(500)
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)
                .build();
        MutableLiveData<DownloadResponse> downloadLiveData = new MutableLiveData<>();
        downloadLiveData.setValue(DownloadResponse.idle(task));

        // The entry is stored before enqueueing, so a repeat call made while this task starts
        // finds it and reuses it.
        task.addTag(0, downloadableItem.getGuid());
        currentDownloads.put(downloadableItem.getGuid(), Pair.create(task, downloadLiveData));

        // With more than 5 tracked downloads, report the new one as loading right away
        if (currentDownloads.size() > 5) {
            downloadLiveData.setValue(DownloadResponse.loading(task, 0f));
            downloadableItem.setState(DownloadableItem.STATE_RUNNING);
            downloadableItem.setProgress(0f);
            downloadableItem.save();
            if (listener != null) {
                listener.progress(0f);
            }
        }

        task.enqueue(new DownloadListener4() {
            private long fileLength = 0;
            private int lastProgress = 0;

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                Log.i("download: Started", task.getUrl());
                // The file path and task id are set on start, but the item is only saved here if
                // it was not already running.
                downloadableItem.setFilePath(_destination + file_name_e);
                downloadableItem.setDownloadReference(task.getId());
                downloadLiveData.setValue(DownloadResponse.loading(task, 0f));
                if (downloadableItem.getState() != DownloadableItem.STATE_RUNNING) {
                    downloadableItem.setState(DownloadableItem.STATE_RUNNING);
                    downloadableItem.setProgress(0f);
                    downloadableItem.save();
                }
                if (listener != null) {
                    listener.progress(0f);
                }
            }

            @Override
            public void connectStart(DownloadTask connectedTask, int blockIndex, Map<String, List<String>> responseHeaderFields) {
                // Here and in taskEnd postValue is used, while other callbacks use setValue;
                // setValue is only allowed on the main thread.
                downloadLiveData.postValue(DownloadResponse.started(connectedTask));
                downloadableItem.setState(DownloadableItem.STATE_RUNNING);
                downloadableItem.save();
            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4Assist.Listener4Model model) {
                fileLength = info.getTotalLength();
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset) {
                // fileLength comes from infoReady. Example: 2,500,000 of 10,000,000 bytes gives
                // 25.0. An update is published only when the whole-number percent changes, so 25.3
                // after 25.0 is dropped, and values above 100 are ignored.
                double percent = ((double) currentOffset / fileLength) * 100;
                float progress = (float) percent;
                if (lastProgress == (int) percent) return;
                lastProgress = (int) percent;
                if (progress > 100)
                    return;
                Log.i("progress", lastProgress + "  " + progress);
                downloadLiveData.setValue(DownloadResponse.loading(task, progress));
                downloadableItem.setState(DownloadableItem.STATE_RUNNING);
                downloadableItem.setProgress(progress);
                downloadableItem.save();
                if (listener != null) {
                    listener.progress(progress);
                }
            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset) {

            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e, @NonNull Listener4Assist.Listener4Model model) {
                Log.i("taskEnd", task.toString() + "  " + cause.toString());
                // Each outcome updates and saves the item, sends a matching response and notifies
                // the listener. SAME_TASK_BUSY only reports the item as running from 0 and keeps
                // the tracking entry.
                switch (cause) {
                    case COMPLETED:
                        Log.i("download: Completed", task.getUrl());
                        downloadableItem.setFilePath(_destination + file_name_e);
                        downloadableItem.setState(DownloadableItem.STATE_FINISHED);
                        downloadableItem.save();

                        downloadLiveData.postValue(DownloadResponse.finished(task));
                        if (listener != null) {
                            listener.success();
                        }
                        SchoolsApp.downloads.remove(downloadableItem.getGuid());
                        currentDownloads.remove(downloadableItem.getGuid());
                        break;
                    case ERROR:
                    case FILE_BUSY:
                    case PRE_ALLOCATE_FAILED:
                        if (e != null)
                            e.printStackTrace();
                        downloadableItem.setState(DownloadableItem.STATE_FAILED);
                        downloadableItem.save();
                        downloadLiveData.postValue(DownloadResponse.error(task, e));
                        if (listener != null) {
                            listener.error(e);
                        }
                        SchoolsApp.downloads.remove(downloadableItem.getGuid());
                        currentDownloads.remove(downloadableItem.getGuid());
                        break;
                    case SAME_TASK_BUSY:
                        Log.i("download: TASK_BUSY", task.getUrl());
                        downloadableItem.setState(DownloadableItem.STATE_RUNNING);
                        downloadableItem.setProgress(0f);
                        downloadableItem.save();
                        downloadLiveData.postValue(DownloadResponse.loading(task, 0f));
                        if (listener != null) {
                            listener.progress(0f);
                        }
                        break;
                    // A cancel is saved as failed on the item, while the LiveData and the listener
                    // are told it was canceled.
                    case CANCELED:
                        downloadableItem.setState(DownloadableItem.STATE_FAILED);
                        downloadableItem.save();
                        downloadLiveData.postValue(DownloadResponse.canceled(task));
                        if (listener != null) {
                            listener.canceled();
                        }
                        SchoolsApp.downloads.remove(downloadableItem.getGuid());
                        currentDownloads.remove(downloadableItem.getGuid());
                        break;
                }
            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                super.fetchEnd(task, blockIndex, contentLength);
            }
        });
        return downloadLiveData;
    }

    /**
     * Returns null when the item is null or nothing is tracked for its GUID, which includes
     * downloads that have already completed, failed or been canceled.
     */
    public static LiveData<DownloadResponse> getDownloadLiveData(DownloadableItem item) {
        if (item == null) return null;
        if (currentDownloads.containsKey(item.getGuid())) {
            if (currentDownloads.get(item.getGuid()) == null) {
                return null;
            } else
                return currentDownloads.get(item.getGuid()).second;
        }
        return null;
    }


    /**
     * Receives callbacks from download's task listener. canceled has an empty default, so
     * implementers may skip it.
     */
    public interface DownloadListener {
        void success();

        void error(Exception e);

        default void canceled() {

        }

        void progress(float percent);
    }

}
