package iq.ixnolio.smartschools.response;

import com.liulishuo.okdownload.DownloadTask;

import iq.ixnolio.smartschools.extra.UploadDownloadState;

/**
 * Snapshot of one download for observers. The task and status are set by the factories, and
 * exception is non-null only on responses built by error(). progress is the status's own value,
 * except on responses built by loading(), which keep the progress they were given.
 */
public class DownloadResponse {

    private DownloadTask downloadTask;
    private UploadDownloadState status;
    private float progress;
    private Exception exception;

    /**
     * Leaves task, status and exception all null.
     */
    public DownloadResponse() {

    }

    public DownloadResponse(DownloadTask downloadTask,UploadDownloadState status) {
        this.status    = status;
        this.downloadTask = downloadTask;
        this.progress = status.getProgress();
    }

    public static DownloadResponse idle(DownloadTask downloadTask){
        return new DownloadResponse(downloadTask,UploadDownloadState.IDLE);
    }

    public static DownloadResponse started(DownloadTask downloadTask){
        return new DownloadResponse(downloadTask,UploadDownloadState.STARTED);
    }

    public static DownloadResponse finished(DownloadTask downloadTask){
        return new DownloadResponse(downloadTask,UploadDownloadState.FINISHED);
    }

    public static DownloadResponse loading(DownloadTask downloadTask,float progress){
        DownloadResponse downloadResponse = new DownloadResponse(downloadTask,UploadDownloadState.LOADING);
        downloadResponse.progress = progress;
        return downloadResponse;
    }

    public static DownloadResponse canceled(DownloadTask downloadTask){

        return new DownloadResponse(downloadTask,UploadDownloadState.CANCELED);
    }

    /**
     * The only factory that fills exception; its status is FAILED.
     */
    public static DownloadResponse error(DownloadTask downloadTask,Exception exception){
        DownloadResponse downloadResponse = new DownloadResponse(downloadTask,UploadDownloadState.FAILED);
        downloadResponse.exception = exception;
        return downloadResponse;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public UploadDownloadState getStatus() {
        return status;
    }

    public float getProgress() {
        return progress;
    }

    public Exception getException() {
        return exception;
    }
}
