/*
 * Holds one homework file's metadata: title, URL, thumbnail, extension, size, date and several id
 * fields, plus optional links to an UploadableItem and a DownloadableItem. It extends BaseModel so
 * it can be persisted. The module string tags which kind of record the file belongs to, and the
 * class offers MODULE_ constants for it, but any non-null value passes. Every save and insert
 * overload here throws while module is null, so callers must call setModule before persisting.
 */
package iq.ixnolio.smartschools.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class HomeworkFile extends BaseModel {
    private String fileTitle;
    private String fileUrl;
    private String thumb;
    private String extension;
    private long relId;
    private String module;
    public final static String MODULE_HW="Hw";
    public final static String MODULE_TE_HW="TeHw";
    public final static String MODULE_TE_ANSWER="TeHwAnswer";
    public final static String MODULE_ANSWER="HwAnswer";
    /**
     * Gson reads and writes this field under the JSON key file_name rather than the field name.
     */
    @SerializedName("file_name")
    private String uploadFileName;
    private long date;
    private long size;
    private int fileType;
    private long tpyId;
    private long spyId;
    private long courseId;

    private UploadableItem uploadableItem;
    private DownloadableItem downloadableItem;

    public String getFileTitle() {
        return fileTitle;
    }

    public HomeworkFile() {
    }

    /**
     * This constructor leaves module null, so an object built this way cannot be saved or inserted
     * until setModule is called.
     */
    public HomeworkFile(String fileTitle, String fileUrl, String thumb, long date, long size, String extension, long relId) {
        this.fileTitle=fileTitle;
        this.fileUrl=fileUrl;
        this.thumb=thumb;
        this.date=date;
        this.size=size;
        this.extension=extension;
        this.relId=relId;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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

    public long getRelId() {
        return relId;
    }

    public void setRelId(long relId) {
        this.relId = relId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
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

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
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

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }


    public UploadableItem getUploadableItem() {
        return uploadableItem;
    }

    public DownloadableItem getDownloadableItem() {
        return downloadableItem;
    }

    public void setUploadableItem(UploadableItem uploadableItem) {
        this.uploadableItem = uploadableItem;
    }

    public void setDownloadableItem(DownloadableItem downloadableItem) {
        this.downloadableItem = downloadableItem;
    }

    @Override
    public boolean save() {
        // The check runs before super.save, so no write is attempted without a module, and the
        // failure is an exception rather than a false return.
        if (module==null){
            throw new IllegalStateException("Save without module");
        }
        return super.save();
    }

    @Override
    public boolean save(DatabaseWrapper databaseWrapper) {
        // This is the same guard for saves made on a given database wrapper, such as inside a
        // transaction.
        if (module==null){
            throw new IllegalStateException("Save without module");
        }
        return super.save(databaseWrapper);
    }

    @Override
    public long insert() {
        // The insert paths carry the same guard, so a null module cannot slip in by calling insert
        // instead of save.
        if (module==null){
            throw new IllegalStateException("Save without module");
        }
        return super.insert();
    }

    @Override
    public long insert(DatabaseWrapper databaseWrapper) {
        // This is the same guard for inserts on an explicit database wrapper.
        if (module==null){
            throw new IllegalStateException("Save without module");
        }
        return super.insert(databaseWrapper);
    }



    public String getUploadFileName() {
        return uploadFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }
}
