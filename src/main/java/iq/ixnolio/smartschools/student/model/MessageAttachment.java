/*
 * Holds one chat attachment, whether received or picked on the device, together with its upload
 * and download state and the audio player state the chat list needs. The title, extension, url,
 * thumb, type and fileType fields are plain values. The three player fields are transient, so Java
 * serialization and Gson skip them, and a parsed or deserialized attachment starts with no
 * MediaSource and both progress values at 0.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.UploadableItem;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Row of `MessageAttachment` (columns as in MessageAttachment_Table; JSON keys are the field names).
 */
public class MessageAttachment extends BaseModel {
    private String title;
    private String extension;
    private String url;
    private String thumb;
    /**
     * type and fileType are separate ints; the four-argument constructor sets only type and leaves
     * fileType at 0.
     */
    private int type;
    private int fileType;
    /**
     * Both start null, this class never fills them itself, and either one may still be null when
     * it is read.
     */
    private DownloadableItem downloadableItem;
    private UploadableItem uploadableItem;
    /** Player state of an audio attachment in the chat list (not stored, not sent). */
    private transient MediaSource mediaSource;
    /**
     * Both start at 0 and change only through their setters; a caller that divides playProgress by
     * maxProgress must handle a maxProgress of 0.
     */
    private transient long playProgress;
    private transient long maxProgress;

    public MessageAttachment() {
    }

    /** An attachment chosen on the device; its url stays null until it is uploaded. */
    public MessageAttachment(String title, String extension, String url, int type) {
        this.title = title;
        this.extension = extension;
        this.url = url;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public DownloadableItem getDownloadableItem() {
        return downloadableItem;
    }

    public void setDownloadableItem(DownloadableItem downloadableItem) {
        this.downloadableItem = downloadableItem;
    }

    public UploadableItem getUploadableItem() {
        return uploadableItem;
    }

    public void setUploadableItem(UploadableItem uploadableItem) {
        this.uploadableItem = uploadableItem;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public long getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(long playProgress) {
        this.playProgress = playProgress;
    }

    public long getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
    }
}
