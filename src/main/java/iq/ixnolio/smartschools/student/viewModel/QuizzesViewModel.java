/*
 * Loads a school's quizzes page by page from the repository and gathers them into one observable
 * paged list. Each load call requests the current page and detaches the previous repository
 * LiveData from the mediator, so only the newest request feeds it. A successful response appends
 * its items and advances the page. refresh resets the page to 1, so the next success replaces the
 * gathered list.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.model.Quiz;
import iq.ixnolio.smartschools.student.repo.QuizzesRepository;
import iq.ixnolio.smartschools.student.response.PagedListResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuizzesViewModel extends ViewModel {
    private QuizzesRepository repository;
    private Session session;
    private MediatorLiveData<PagedListResponse<Quiz>> quizzes = new MediatorLiveData<>();
    /**
     * Next page to request, starting at 1. It advances only after a successful response whose
     * items are non-null, so a failed request is asked for again at the same page.
     */
    private int page = 1;
    private LiveData<StateFulResponse<PagedListResponse<Quiz>>> source;
    @Inject
    public QuizzesViewModel(Session session, QuizzesRepository repository) {
        this.session =  session;
        this.repository = repository;
    }

    /**
     * Fetches the current page for the school and merges each successful result into quizzes. The
     * raw response is returned so callers can watch loading and error states.
     */
    public LiveData<StateFulResponse<PagedListResponse<Quiz>>> load(String scId){
        LiveData<StateFulResponse<PagedListResponse<Quiz>>> list = repository.getList(scId, session.getPerson().getToken(), session.getSpy().getId(), page);
        // Removing the previous source keeps an older pending request from appending its items
        // after a newer one has been started.
        if (source != null)
            quizzes.removeSource(source);
        source = list;
        quizzes.addSource(list, response -> {
            if (response.getState().equals(RequestState.SUCCESS) && response.getData().getItems() != null){
                // on the first page, start again from an empty list
                if (page == 1 && quizzes.getValue() != null)
                    quizzes.getValue().setItems(new ArrayList<>());

                page = page + 1;

                List<Quiz> items = new ArrayList<>();

                // Reuses the gathered list, so later pages are appended after earlier ones. For
                // example, 10 items followed by 10 more gives 20 items. Page, pages and total
                // count always come from the latest response.
                if (quizzes.getValue() != null && quizzes.getValue().getItems() != null){
                    items = quizzes.getValue().getItems();
                }
                items.addAll(response.getData().getItems());
                PagedListResponse<Quiz> quizPagedListResponse = new PagedListResponse<>(items);
                quizPagedListResponse.setPage(response.getData().getPage());
                quizPagedListResponse.setPages(response.getData().getPages());
                quizPagedListResponse.setTotalCount(response.getData().getTotalCount());
                quizzes.setValue(quizPagedListResponse);
            }
        });
        return list;
    }

    public LiveData<StateFulResponse<PagedListResponse<Quiz>>> refresh(String scId) {
        page = 1;
        return load(scId);
    }

    public LiveData<PagedListResponse<Quiz>> getQuizzes() {
        return quizzes;
    }
}
