/*
 * Loads one library document and its files from the local student database for display, and starts
 * file downloads. A caller sets the document id with init and then calls load. load runs both
 * queries in a background transaction, filtered by the session's current school id, and posts the
 * results to two LiveData fields on the main thread. downloadFile gives a file a persisted
 * download record when it lacks one, starts the download, and tracks its LiveData in the app-wide
 * downloads map until a success or error callback removes it.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.extra.Constants;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.DownloadResponse;
import iq.ixnolio.smartschools.student.model.LibraryDocument;
import iq.ixnolio.smartschools.student.model.LibraryDocument_Table;
import iq.ixnolio.smartschools.student.model.LibraryFile;
import iq.ixnolio.smartschools.student.model.LibraryFile_Table;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.DownloadUtils;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class LibraryViewModel extends ViewModel {

    private final AppExecutors appExecutors;
    private final Session session;

    @Inject
    public LibraryViewModel(AppExecutors appExecutors, Session session) {
        this.appExecutors = appExecutors;
        this.session = session;
    }

    /**
     * Read-only LiveData views of these fields are exposed through the getters. Only load sets
     * their values, and always from the main thread.
     */
    MediatorLiveData<LibraryDocument> libraryDocument = new MediatorLiveData<>();
    MediatorLiveData<List<LibraryFile>> libraryDocumentFiles = new MediatorLiveData<>();

    /**
     * This field stays 0 until init runs, so load must come after init or it queries for id 0.
     */
    private long documentId;

    public void init(long documentId) {
        this.documentId = documentId;
    }

    public void load() {

        // beginTransactionAsync runs execute off the main thread. The Runnable below is needed
        // because LiveData.setValue throws when called from a background thread.
        FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // querySingle returns null when no row matches both this id and the school id, so
                // observers can receive a null document.
                LibraryDocument document = SQLite.select().from(LibraryDocument.class)
                        .where(LibraryDocument_Table.id.eq(documentId)).and(BaseModel.scIdOp.eq(session.getSchool().getScId())).querySingle(databaseWrapper);
                // Files are matched on the same document id and school id as the document query,
                // so files from another school are never shown.
                List<LibraryFile> files = SQLite.select().from(LibraryFile.class)
                        .where(LibraryFile_Table.document_id.eq(documentId))
                        .and(BaseModel.scIdOp.eq(session.getSchool().getScId()))
                        .queryList();
                // Both values are set in the same main-thread task, so observers get the document
                // and its files from a single load.
                appExecutors.getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        libraryDocument.setValue(document);
                        libraryDocumentFiles.setValue(files);
                    }
                });
            }
        }).execute();

    }

    public LiveData<DownloadResponse> downloadFile(LibraryFile libraryFile) {

        // A file without a download record gets a new one built from a random GUID, idle state,
        // the file's URL and the school id. Saving the file lets later calls reuse that record and
        // its GUID instead of creating another.
        if (libraryFile.getDownloadableItem() == null) {
            libraryFile.setDownloadableItem(new DownloadableItem(UUID.randomUUID(),
                    "Library", 0, null, DownloadableItem.STATE_IDLE
                    , libraryFile.getFileUrl(), session.getSchool().getScId()));
            libraryFile.save();
        }

        // The GUID is captured once, so both listener callbacks remove the same key that is put
        // into the map below.
        UUID guid = libraryFile.getDownloadableItem().getGuid();

        LiveData<DownloadResponse> downloadResponse = DownloadUtils.download(libraryFile.getDownloadableItem(),
                libraryFile.getTitle(),
                Constants.DOWNLOAD_LOCATION, new DownloadUtils.DownloadListener() {
                    @Override
                    public void success() {
                        SchoolsApp.downloads.remove(guid);
                    }

                    @Override
                    public void error(Exception e) {
                        SchoolsApp.downloads.remove(guid);
                    }

                    @Override
                    public void progress(float progress) {

                    }
                });

        // The map entry lets other code look up this download's progress by GUID until the success
        // or error callback removes it.
        SchoolsApp.downloads.put(guid,downloadResponse);

        return downloadResponse;

    }

    public LiveData<LibraryDocument> getLibraryDocument() {
        return libraryDocument;
    }

    public LiveData<List<LibraryFile>> getLibraryDocumentFiles() {
        return libraryDocumentFiles;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
