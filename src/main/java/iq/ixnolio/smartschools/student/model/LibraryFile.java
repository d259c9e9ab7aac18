/*
 * Holds one downloadable library file: its title and URL, the document it belongs to, and two
 * download handles. downloadReference is a long and downloadableItem is an object; the class keeps
 * them apart and never syncs one with the other, so code that updates one must update the other
 * itself. document points up to the parent, while LibraryDocument's files list points down, so
 * both sides must be set for them to agree.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;

/**
 * Row of `LibraryFile` (columns as in LibraryFile_Table; JSON keys are the field names).
 */
public class LibraryFile extends BaseModel {
    private String title;
    private String fileUrl;
    private LibraryDocument document;
    private long downloadReference;
    private DownloadableItem downloadableItem;

    public LibraryFile() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public LibraryDocument getDocument() {
        return document;
    }

    public void setDocument(LibraryDocument document) {
        this.document = document;
    }

    public long getDownloadReference() {
        return downloadReference;
    }

    public void setDownloadReference(long downloadReference) {
        this.downloadReference = downloadReference;
    }

    public DownloadableItem getDownloadableItem() {
        return downloadableItem;
    }

    public void setDownloadableItem(DownloadableItem downloadableItem) {
        this.downloadableItem = downloadableItem;
    }
}
