/*
 * Pages through the news list for one category and appends each successful page to a running list
 * exposed through a MediatorLiveData. load requests the current page and advances the page counter
 * only when a page arrives. refresh resets the counter to 1, so the next successful page replaces
 * the running items instead of extending them. The raw request LiveData is returned to the caller
 * for state tracking, while getArticles carries only the merged results.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.model.Article;
import iq.ixnolio.smartschools.student.repo.NewsRepository;
import iq.ixnolio.smartschools.student.response.PagedListResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ArticlesViewModel extends ViewModel {

    private MediatorLiveData<PagedListResponse<Article>> articles = new MediatorLiveData<>();
    /**
     * Next page to request; starts at 1 and grows by one with each successful page.
     */
    private int page=1;
    private LiveData<StateFulResponse<PagedListResponse<Article>>> source;
    /**
     * Category sent with each request; setCat does not reset page or the list.
     */
    private long cat = 0L;
    private String catName;

    private NewsRepository repository;

    @Inject
    public ArticlesViewModel(NewsRepository repository) {
        this.repository = repository;
    }

    public LiveData<StateFulResponse<PagedListResponse<Article>>> load(String scId, String token) {
        // page advances only inside the callback, so calling load again before a response arrives
        // requests the same page and drops the earlier source.
        LiveData<StateFulResponse<PagedListResponse<Article>>> data = repository.news(scId, token, page, cat);
        // Each call replaces the previous source, so only the latest request feeds the list.
        if (source != null)
            articles.removeSource(source);
        source = data;
        articles.addSource(data, response -> {
            // Failures and responses with null items leave both the list and the page counter
            // unchanged, so a retry asks for the same page.
            if (response.getState().equals(RequestState.SUCCESS)) {
                if (response.getData().getItems() != null) {
                    // On the first page the existing items are emptied, so a refresh does not keep
                    // older entries.
                    if (page == 1 && articles.getValue() != null)
                        articles.getValue().setItems(new ArrayList<>());
                    page++;
                    List<Article> list = new ArrayList<>();
                    if (articles.getValue() != null)
                        if (articles.getValue().getItems() != null) {
                            list = articles.getValue().getItems();
                        }
                    // Example: after page 1 with 10 items the list holds 10 and page becomes 2;
                    // page 2 with 10 more items gives 20 and page becomes 3.
                    list.addAll(response.getData().getItems());
                    PagedListResponse<Article> res = new PagedListResponse<>(list);
                    // Paging metadata comes from the latest response, while the items are the
                    // running total.
                    res.setPage(response.getData().getPage());
                    res.setPages(response.getData().getPages());
                    res.setTotalCount(response.getData().getTotalCount());
                    articles.setValue(res);
                }
            }
        });
        return data;
    }

    public LiveData<StateFulResponse<PagedListResponse<Article>>> refresh(String sId, String token) {
        // The list is not cleared here; clearing happens only when the new first page succeeds.
        page = 1;
        return load(sId, token);
    }

    public LiveData<PagedListResponse<Article>> getArticles() {
        return articles;
    }

    public long getCat() {
        return cat;
    }

    public void setCat(long cat) {
        this.cat = cat;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
