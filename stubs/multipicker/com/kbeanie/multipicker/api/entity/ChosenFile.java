// Stand-in for MultiPicker's ChosenFile (com.kbeanie.multipicker, served only pre-AndroidX): a picked file copied into the app's cache.
package com.kbeanie.multipicker.api.entity;

public class ChosenFile {
    private String originalPath, displayName, mimeType, extension, queryUri, type, directoryType;
    private long size;
    private boolean success;

    public String getOriginalPath() { return originalPath; }

    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public String getMimeType() { return mimeType; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public String getExtension() { return extension; }

    public void setExtension(String extension) { this.extension = extension; }

    public String getQueryUri() { return queryUri; }

    public void setQueryUri(String queryUri) { this.queryUri = queryUri; }

    /** The kind of picker that chose it: "image", "video", "audio" or "file". */
    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getDirectoryType() { return directoryType; }

    public void setDirectoryType(String directoryType) { this.directoryType = directoryType; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    /** True when the content was copied to originalPath. */
    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }

    @Override
    public String toString() {
        return "ChosenFile{" + displayName + ", " + mimeType + ", " + size + " bytes, " + originalPath + "}";
    }
}
