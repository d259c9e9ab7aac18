/*
 * Loads one article through the repository and keeps the last successfully received item in a
 * field. It also marks that article as seen in the local database and forwards a view report.
 * setId must run before getArticle and setArticleSeenLocal, because both read the id field instead
 * of taking it as an argument. getArticle attaches a forever observer that the view model owns,
 * and onCleared detaches it.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.model.Article;
import iq.ixnolio.smartschools.student.model.Article_Table;
import iq.ixnolio.smartschools.student.repo.NewsRepository;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.student.utils.StudentDB;

import javax.inject.Inject;

public class ArticleReadViewModel extends ViewModel {
    /**
     * Article id read by getArticle(String, String) and setArticleSeenLocal; it is 0 until setId
     * is called.
     */
    private long id;

    private NewsRepository repository;
    /**
     * Holds the item from the last successful response; stays null until one arrives, and a later
     * failure does not clear it.
     */
    private Article article = null;
    private LiveData<StateFulResponse<SingleResponse<Article>>> articleSource;
    private Observer<StateFulResponse<SingleResponse<Article>>> articleObserver;

    @Inject
    public ArticleReadViewModel(NewsRepository repository) {
        this.repository = repository;
    }

    /**
     * Each call starts a new repository request for the current id and hands that request's
     * LiveData back to the caller.
     */
    public LiveData<StateFulResponse<SingleResponse<Article>>> getArticle(String scId, String token) {
         LiveData<StateFulResponse<SingleResponse<Article>>> data = repository.news(scId, token, id);
         // Detaches the observer from the previous request so that only the newest request can
         // overwrite article.
         if (articleSource != null)
             articleSource.removeObserver(articleObserver);
         articleObserver = new Observer<StateFulResponse<SingleResponse<Article>>>() {
             @Override
             public void onChanged(StateFulResponse<SingleResponse<Article>> response) {
                 if(response.getState() == RequestState.SUCCESS) {
                     if(response.getData().getItem() != null) {
                         article = response.getData().getItem();
                     }
                 }
             }
         };
         articleSource = data;
         // observeForever needs no lifecycle owner, so this observer keeps receiving updates until
         // onCleared removes it.
         data.observeForever(articleObserver);
        return data;
    }

    @Override
    protected void onCleared() {
        // articleSource is null until getArticle has run at least once.
        if (articleSource != null)
            articleSource.removeObserver(articleObserver);
        super.onCleared();
    }

    /**
     * Runs asynchronously on the StudentDB database and sets seen to true on the row whose id
     * equals the id field; the method returns before the update finishes.
     */
    public void setArticleSeenLocal() {
            FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    SQLite.update(Article.class).set(Article_Table.seen.eq(true)).where(Article_Table.id.eq(id)).execute(databaseWrapper);
                }
            }).build().execute();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Article getArticle() {
        return article;
    }

    /**
     * Takes its id as an argument and ignores the id field.
     */
    public LiveData<StateFulResponse<Response>> viewNews(String token, long id) {
        return repository.viewNews(token, id);
    }
}
