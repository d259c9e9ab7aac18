/*
 * Holds one library document: its title, description, an image URL and a date, plus a list of
 * files that is not a column. getFiles and setFiles share one list reference, so a caller that
 * changes the returned list changes this document's files as well.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;
import java.util.List;

/**
 * Row of `LibraryDocument` (columns as in LibraryDocument_Table; JSON keys are the field names).
 */
public class LibraryDocument extends BaseModel {
    private String title;
    private String description;
    private String imageUrl;
    private long date;
    /** Files of the document (not a column). */
    private List<LibraryFile> files;

    public LibraryDocument() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public List<LibraryFile> getFiles() {
        return files;
    }

    public void setFiles(List<LibraryFile> files) {
        this.files = files;
    }
}
