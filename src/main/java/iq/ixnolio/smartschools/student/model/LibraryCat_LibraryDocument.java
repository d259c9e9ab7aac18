package iq.ixnolio.smartschools.student.model;

/**
 * Row of `LibraryCat_LibraryDocument` (columns as in LibraryCat_LibraryDocument_Table; JSON keys are the field names).
 */
public class LibraryCat_LibraryDocument extends com.raizlabs.android.dbflow.structure.BaseModel {
    public long _id;
    public LibraryDocument libraryDocument;
    public LibraryCat libraryCat;

    public LibraryCat_LibraryDocument() {
    }

    public void setLibraryCat(LibraryCat libraryCat) {
        this.libraryCat = libraryCat;
    }

    public void setLibraryDocument(LibraryDocument libraryDocument) {
        this.libraryDocument = libraryDocument;
    }
}
