/*
 * Holds the data for one lecture attachment: title, module, thumbnail, extension, date, size, URL,
 * owning lecture and page, and file type, plus optional upload and download state objects. Gson
 * maps the JSON keys file_name, fileTitle and fileUrl to uploadFileName, title and url. The module
 * value, together with the id and scId fields read by LectureConnectItem_Table, forms the
 * three-part key that connect rows store. Changing module on a saved file therefore leaves connect
 * rows with the old value unable to find it when they load.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.UploadableItem;

public class LectureFile extends BaseModel {

    /**
     * Each of the nine plain module names has a twin ending in _TE. The two are different key
     * values, so a file saved under one is not matched by a lookup on the other.
     */
    public static final String MODULE_LECTURE = "LECTURE_LECTURE";
    public static final String MODULE_SLIDE = "LECTURE_SLIDE";
    public static final String MODULE_DISCUSS = "LECTURE_DISCUSS";
    public static final String MODULE_QUESTION = "LECTURE_QUESTION";
    public static final String MODULE_DRAW = "LECTURE_DRAW";
    public static final String MODULE_POLLS = "LECTURE_POLLS";
    public static final String MODULE_BLANKS = "LECTURE_BLANKS";
    public static final String MODULE_CONNECT = "LECTURE_CONNECT";
    public static final String MODULE_FILE = "LECTURE_FILE";

    public static final String MODULE_LECTURE_TE = "LECTURE_LECTURE_TE";
    public static final String MODULE_SLIDE_TE = "LECTURE_SLIDE_TE";
    public static final String MODULE_DISCUSS_TE = "LECTURE_DISCUSS_TE";
    public static final String MODULE_QUESTION_TE = "LECTURE_QUESTION_TE";
    public static final String MODULE_DRAW_TE = "LECTURE_DRAW_TE";
    public static final String MODULE_POLLS_TE = "LECTURE_POLLS_TE";
    public static final String MODULE_BLANKS_TE = "LECTURE_BLANKS_TE";
    public static final String MODULE_CONNECT_TE = "LECTURE_CONNECT_TE";
    public static final String MODULE_FILE_TE = "LECTURE_FILE_TE";

    /**
     * Leaves every field null or zero until setters fill it.
     */
    public LectureFile() {
    }

    /**
     * Sets ten fields. uploadFileName, tpyId, spyId, uploadableItem and downloadableItem stay null
     * or 0 until their setters are called.
     */
    public LectureFile(String title, String module, String thumb, String extension, long date, long size, String url, long lectureId, long pageId, int fileType) {
        this.title = title;
        this.module = module;
        this.thumb = thumb;
        this.extension = extension;
        this.date = date;
        this.size = size;
        this.url = url;
        this.lectureId = lectureId;
        this.pageId = pageId;
        this.fileType = fileType;
    }

    /**
     * Read from the JSON key file_name. This is separate from title, which comes from fileTitle.
     */
    @SerializedName("file_name")
    private String uploadFileName;

    @SerializedName("fileTitle")
    private String title;

    /**
     * setModule accepts any string. Lookups from LectureConnectItem_Table compare it exactly
     * against the stored image module columns.
     */
    private String module;

    private String thumb;

    private String extension;

    private long date;

    private long size;

    @SerializedName("fileUrl")
    private String url;

    private long lectureId;

    private long pageId;

    private long tpyId;

    private long spyId;

    private int fileType;

    /**
     * No constructor sets these two, so they stay null until setUploadableItem or
     * setDownloadableItem is called.
     */
    private UploadableItem uploadableItem;
    private DownloadableItem downloadableItem;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLectureId() {
        return lectureId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTpyId() {
        return tpyId;
    }

    public void setTpyId(long tpyId) {
        this.tpyId = tpyId;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public UploadableItem getUploadableItem() {
        return uploadableItem;
    }

    public void setUploadableItem(UploadableItem uploadableItem) {
        this.uploadableItem = uploadableItem;
    }

    public DownloadableItem getDownloadableItem() {
        return downloadableItem;
    }

    public void setDownloadableItem(DownloadableItem downloadableItem) {
        this.downloadableItem = downloadableItem;
    }

    /**
     * Returns null for objects built with either constructor unless Gson or setUploadFileName has
     * filled the field.
     */
    public String getUploadFileName() {
        return uploadFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }
}
