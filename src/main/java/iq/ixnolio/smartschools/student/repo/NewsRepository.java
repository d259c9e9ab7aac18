/*
 * Serves school news: a paged article list, a single article, and a report that an article was
 * viewed. Each method wraps an anonymous NetworkBoundResource that holds the remote call, how the
 * response is saved into StudentDB and, for the two loaders, how stored articles are read back.
 * Every stored article is tagged with scId and queried by it, and the list loader also fills in
 * each fetched article's categories from the Article_ArticleCat join table.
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
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.AppRemote;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.student.model.Article;
import iq.ixnolio.smartschools.student.model.ArticleCat;
import iq.ixnolio.smartschools.student.model.ArticleCat_Table;
import iq.ixnolio.smartschools.student.model.Article_ArticleCat;
import iq.ixnolio.smartschools.student.model.Article_ArticleCat_Table;
import iq.ixnolio.smartschools.student.model.Article_Table;
import iq.ixnolio.smartschools.student.response.PagedListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.CrashUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Callback;

public class NewsRepository {

    private AppRemote remote;
    private AppExecutors appExecutors;
    private SchoolsApp schoolsApp;

    @Inject
    public NewsRepository(AppRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    /**
     * page and catId only shape the remote request. getFromDB ignores both and returns every
     * stored article for the scId, highest id first.
     */
    public LiveData<StateFulResponse<PagedListResponse<Article>>> news(String scId, String key, int page, long catId) {
        return new NetworkBoundResource<PagedListResponse<Article>, PagedListResponse<Article>>(appExecutors,
                NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {

            @Override
            protected void makeCall(Callback<PagedListResponse<Article>> callback) {
                remote.news(page, catId).enqueue(callback);
            }


            @Override
            protected void save(DatabaseWrapper databaseWrapper, PagedListResponse<Article> response) {
                // A null item list saves nothing.
                if (response.getItems() != null) {
                    for (Article item : response.getItems()) {
                        item.setScId(scId);
                        item.save(databaseWrapper);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void processFetchedData(PagedListResponse<Article> result) {
                super.processFetchedData(result);
                if (result.getItems() == null) return;
                for (Article news : result.getItems()) {
                    news.setCats(SQLite.select()
                            .from(ArticleCat.class)
                            .innerJoin(Article_ArticleCat.class)
                            .on(Article_ArticleCat_Table.articleCat_id.eq(ArticleCat_Table.id))
                            .where(Article_ArticleCat_Table.article_id.eq(news.getId()))
                            .and(BaseModel.scIdOp.eq(scId))
                            .queryList());
                }
            }

            @Override
            protected LiveData<PagedListResponse<Article>> getFromDB() {
                final MutableLiveData<PagedListResponse<Article>> liveData = new MutableLiveData<>();
                FlowManager.getDatabase(StudentDB.class)
                        .beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {

                                List<Article> items = SQLite
                                        .select()
                                        .from(Article.class)
                                        .where(BaseModel.scIdOp.eq(scId))
                                        .orderBy(Article_Table.id, false)
                                        .queryList(databaseWrapper);

                                // The database result is a PagedListResponse built from the items
                                // alone.
                                liveData.postValue(new PagedListResponse<>(items));
                            }
                        })
                        .error(new Transaction.Error() {
                            @Override
                            public void onError(Transaction transaction, Throwable error) {
                                error.printStackTrace();
                                CrashUtils.logCrash(error);
                                liveData.setValue(null);
                            }
                        })
                        .build()
                        .execute();

                return liveData;
            }

            @Override
            protected PagedListResponse<Article> toResponse(PagedListResponse<Article> result) {
                return result;
            }
        }.getResult();
    }


    /**
     * Loads one article by id under DB_ONLY_IF_EXIST, reading the stored row filtered by id and
     * scId.
     */
    public LiveData<StateFulResponse<SingleResponse<Article>>> news(String scId, String key, long id) {
        return new NetworkBoundResource<SingleResponse<Article>, SingleResponse<Article>>(appExecutors,
                NetworkBoundResource.RequestType.DB_ONLY_IF_EXIST) {

            @Override
            protected void makeCall(Callback<SingleResponse<Article>> callback) {
                remote.article(id).enqueue(callback);
            }


            @Override
            protected void save(DatabaseWrapper databaseWrapper, SingleResponse<Article> response) {
                if (response.getItem() != null) {
                    // The scId is set before saving so that getFromDB, which filters by scId,
                    // finds the article again.
                    response.getItem().setScId(scId);
                    response.getItem().save(databaseWrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<SingleResponse<Article>> getFromDB() {
                final MutableLiveData<SingleResponse<Article>> liveData = new MutableLiveData<>();
                FlowManager.getDatabase(StudentDB.class)
                        .beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                Article article = SQLite
                                        .select()
                                        .from(Article.class)
                                        .where(Article_Table.id.eq(id))
                                        .and(BaseModel.scIdOp.eq(scId))
                                        .querySingle(databaseWrapper);

                                // A missing row gives a SingleResponse holding null rather than an
                                // error.
                                liveData.postValue(new SingleResponse<>(article));
                            }
                        })
                        .error(new Transaction.Error() {
                            @Override
                            public void onError(Transaction transaction, Throwable error) {
                                CrashUtils.logCrash(error);
                                liveData.setValue(null);
                            }
                        })
                        .build()
                        .execute();

                return liveData;
            }

            @Override
            protected SingleResponse<Article> toResponse(SingleResponse<Article> result) {
                return result;
            }
        }.getResult();
    }

    /**
     * Reports to the server that article id was viewed through remote.viewNews. Nothing is stored,
     * because save has an empty body.
     */
    public LiveData<StateFulResponse<Response>> viewNews(String key, long id) {
        return new NetworkBoundResource<Response, Response>(appExecutors,
                NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(Callback<Response> callback) {
                remote.viewNews(id)
                        .enqueue(callback);
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, Response response) {

            }

            @Override
            protected Response toResponse(Response result) {
                // The response passes through unchanged as the result.
                return result;
            }
        }.getResult();
    }
}
