/*
 * Holds one file record: url, title, localPath, extension, type and modelClass strings plus a
 * numeric relId. The getters and setters store and return values unchanged, and any string not set
 * stays null.
 */
package iq.ixnolio.smartschools.model;

/**
 * Row of `ModelFile` (columns as in ModelFile_Table; JSON keys are the field names).
 */
public class ModelFile extends BaseModel {
    private String modelClass;
    private String url;
    private String title;
    private String localPath;
    private String extension;
    private String type;
    /**
     * relId is a primitive long, so an unset value reads 0.
     */
    private long relId;

    public ModelFile() {
    }

    /**
     * The accessors of the modelClass field are named getModel and setModel, so no getModelClass
     * exists to call.
     */
    public String getModel() {
        return modelClass;
    }

    public void setModel(String modelClass) {
        this.modelClass = modelClass;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getRelId() {
        return relId;
    }

    public void setRelId(long relId) {
        this.relId = relId;
    }
}
