/*
 * Serves the student library data (categories, a category's documents and a single document), each
 * returned as LiveData of a StateFulResponse produced by an anonymous NetworkBoundResource
 * requested in DB_FIRST_THEN_NETWORK mode. Each resource overrides the same hooks: makeCall
 * fetches through AppRemote, save writes the response into StudentDB rows tagged with the school
 * id scId, getFromDB reads back through an asynchronous DBFlow transaction filtered by that same
 * scId, and toResponse passes the value through. Because cached rows of different schools share
 * tables, a save and its matching read must use the same scId.
 */
package iq.ixnolio.smartschools.student.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.DownloadableItem_Table;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.AppRemote;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.student.model.LibraryCat;
import iq.ixnolio.smartschools.student.model.LibraryCat_LibraryDocument;
import iq.ixnolio.smartschools.student.model.LibraryCat_LibraryDocument_Table;
import iq.ixnolio.smartschools.student.model.LibraryDocument;
import iq.ixnolio.smartschools.student.model.LibraryDocument_Table;
import iq.ixnolio.smartschools.student.model.LibraryFile;
import iq.ixnolio.smartschools.student.model.LibraryFile_Table;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.response.PagedListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.CrashUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Callback;

public class LibraryRepository {
    /**
     * The single network source for all three resources; the repository keeps no cache of its own
     * beyond the database.
     */
    private AppRemote remote;
    private AppExecutors appExecutors;
    /**
     * Used only as the Context for the connectivity check each resource performs.
     */
    private SchoolsApp schoolsApp;

    @Inject
    public LibraryRepository(AppRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    /**
     * lastId goes only to the server request; the cached read below returns every stored category
     * of the school.
     */
    public LiveData<StateFulResponse<ListResponse<LibraryCat>>> cats(String scId, String token
    , long lastId) {
        return new NetworkBoundResource<ListResponse<LibraryCat>, ListResponse<LibraryCat>>
                (appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {

            @Override
            protected void makeCall(Callback<ListResponse<LibraryCat>> callback) {
                remote.libraryCats(lastId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper db, ListResponse<LibraryCat> response) {
                // A response without an items list writes nothing, so rows already cached stay as
                // they were.
                if(response.getItems() != null){
                    for (LibraryCat cat : response.getItems()) {
                        // The server payload carries no school id, so it is stamped here before
                        // saving; without it the scId-filtered read would never find the row.
                        cat.setScId(scId);
                        cat.save(db);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<ListResponse<LibraryCat>> getFromDB() {
                final MutableLiveData<ListResponse<LibraryCat>> liveData =
                        new MutableLiveData<ListResponse<LibraryCat>>() ;
                // The query runs on DBFlow's transaction thread, which is why the result is
                // delivered with postValue rather than set directly.
                FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(new
                        ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                List<LibraryCat> itemList = SQLite.select().from(LibraryCat.class)
                                        .where(BaseModel.scIdOp.eq(scId)).queryList(databaseWrapper);
                                // The list is wrapped in a PagedListResponse so the cached value
                                // has the same ListResponse shape as a network response.
                                liveData.postValue(new PagedListResponse<>(itemList));
                            }
                        }).error(new Transaction.Error() {
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        // A failed query is logged and the LiveData receives null instead of a
                        // list.
                        CrashUtils.logCrash(error);
                        liveData.setValue(null);
                    }
                }).build().execute();
                return liveData;
            }

            @Override
            protected ListResponse<LibraryCat> toResponse(ListResponse<LibraryCat>
                                                                       response) {
                // Network and cached values share the type ListResponse, so no conversion is
                // needed.
                return response;
            }

        }.getResult();
    }

    /**
     * page goes only to the server; the cached read returns every stored document linked to
     * category cat for this school, across all pages.
     */
    public LiveData<StateFulResponse<ListResponse<LibraryDocument>>> books(String scId,
                                                                                 String token
                                                                                 , long page,long cat) {
        return new NetworkBoundResource<ListResponse<LibraryDocument>,
                ListResponse<LibraryDocument>>(appExecutors
                , NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {

            @Override
            protected void makeCall(Callback<ListResponse<LibraryDocument>> callback) {
                // Arguments go in the order category id, then page.
                remote.libraryBooks(cat,page).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper db, ListResponse<LibraryDocument> response) {
                if (response.getItems() != null) {
                    for (LibraryDocument item : response.getItems()) {
                        item.setScId(scId);
                        // The document is saved first because the join row and the file rows below
                        // refer to it.
                        item.save(db);
                        LibraryCat_LibraryDocument cat_libraryDocument =
                                new LibraryCat_LibraryDocument();
                        // A LibraryCat built from the category id is enough for the link row; the
                        // category itself is not saved here. The link row is what lets getFromDB
                        // find documents by category.
                        cat_libraryDocument.setLibraryCat(new LibraryCat(cat));
                        cat_libraryDocument.setLibraryDocument(item);
                        cat_libraryDocument.save(db);
                        if(item.getFiles() != null){
                            for(LibraryFile file : item.getFiles()){
                                // Looks up the download record already attached to this file in
                                // the cache: the subquery takes the stored downloadableItem_guid
                                // of the file row with the same id and scId (at most one row), and
                                // the outer query keeps only "Library" items of this school. For a
                                // file seen for the first time there is no row, so the result is
                                // null.
                                DownloadableItem downloadableItem =
                                        SQLite.select().from(DownloadableItem.class)
                                            .where(DownloadableItem_Table.scId.eq(scId))
                                  .and(DownloadableItem_Table.model.eq("Library"))
                                  .and(DownloadableItem_Table.guid.eq(
                                          SQLite.select(LibraryFile_Table.downloadableItem_guid)
                                          .from(LibraryFile.class)
                                          .where(LibraryFile_Table.scId.eq(scId))
                                          .and(LibraryFile_Table.id.eq(file.id))
                                          .limit(1)
                                    ))
                                      .querySingle(db);
                                  file.setDocument(item);
                                  // Reattaching the found record keeps a file that was downloaded
                                  // before linked to its download after the server copy overwrites
                                  // the row.
                                  file.setDownloadableItem(downloadableItem);
                                  file.setScId(scId);
                                  file.save(db);
                            }
                        }
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<ListResponse<LibraryDocument>> getFromDB() {
                final MutableLiveData<ListResponse<LibraryDocument>> liveData =
                        new MutableLiveData<ListResponse<LibraryDocument>>();
                FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        // The inner join keeps only documents that have a link row for category
                        // cat; a document linked to several categories appears under each of them.
                        List<LibraryDocument> libraryDocumentList =
                                SQLite.select().from(LibraryDocument.class)
                                   .innerJoin(LibraryCat_LibraryDocument.class)
                                   .on(LibraryCat_LibraryDocument_Table.libraryDocument_id.eq
                                           (LibraryDocument_Table.id))
                                   .where(LibraryCat_LibraryDocument_Table.libraryCat_id.eq(cat))
                                .and(BaseModel.scIdOp.eq(scId))
                                   .queryList();
                        // Same wrapping as in cats, so cached and network results look alike to
                        // callers.
                        liveData.postValue(new PagedListResponse<>(libraryDocumentList));
                    }
                }).error(new Transaction.Error() {
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        CrashUtils.logCrash(error);
                        liveData.setValue(null);
                    }
                }).build().execute();
                return liveData;
            }

            @Override
            protected void postValue
                    (StateFulResponse<? extends ListResponse<LibraryDocument>> response) {
                // Only delegates to the parent, so posting behaves exactly as in
                // NetworkBoundResource.
                super.postValue(response);
            }

            @Override
            protected ListResponse<LibraryDocument> toResponse
                    (ListResponse<LibraryDocument> response) {
                return response;
            }
        }.getResult();
    }
    /**
     * Single-document variant; unlike books it passes the token to the server and records no
     * category link.
     */
    @Deprecated
    public LiveData<StateFulResponse<SingleResponse<LibraryDocument>>> book(String scId,
                                                                                  String token
                                                                                  , long id) {
        return new NetworkBoundResource<SingleResponse<LibraryDocument>,
                SingleResponse<LibraryDocument>>(appExecutors,
                NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {

            @Override
            protected void makeCall(Callback<SingleResponse<LibraryDocument>> callback) {
                remote.libraryBook(token, id).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper db, SingleResponse<LibraryDocument>
                                response) {
                // A response without an item writes nothing.
                if (response.getItem() != null) {
                    response.getItem().setScId(scId);
                    response.getItem().save(db);
                    // Files get their document and school id, but no DownloadableItem lookup is
                    // done here, unlike in books.
                    if(response.getItem().getFiles() != null)
                        for(LibraryFile file : response.getItem().getFiles()){
                            file.setDocument(response.getItem());
                            file.setScId(scId);
                            file.save(db);
                        }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<SingleResponse<LibraryDocument>> getFromDB() {
                final MutableLiveData<SingleResponse<LibraryDocument>> liveData =
                        new MutableLiveData<SingleResponse<LibraryDocument>>();
                FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        // querySingle yields null when no cached row matches, and that null is
                        // still wrapped, so callers receive a SingleResponse whose item may be
                        // null.
                        LibraryDocument libraryDocument = SQLite.select().from(LibraryDocument
                                .class)
                                .where(LibraryDocument_Table.id.eq(id))
                                .and(BaseModel.scIdOp.eq(scId))
                                .querySingle(databaseWrapper);
                        liveData.postValue(new SingleResponse<LibraryDocument>(libraryDocument));
                    }
                }).error(new Transaction.Error() {
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        CrashUtils.logCrash(error);
                        // As in the other reads, a failure is logged and null is emitted.
                        liveData.setValue(null);
                    }
                }).build().execute();
                return liveData;
            }

            @Override
            protected SingleResponse<LibraryDocument> toResponse(SingleResponse<LibraryDocument>
                                                                 response) {
                return response;
            }
        }
                .getResult();
    }
}
