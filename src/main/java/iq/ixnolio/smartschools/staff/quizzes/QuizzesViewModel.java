/*
 * Keeps a growing, page-by-page list of quizzes for a staff screen. load requests the current page
 * from the repository with the session's token and tpy id and returns that request's state
 * LiveData to the caller. It also registers that LiveData as a source of the quizzes mediator,
 * which collects every accepted page. The page counter is shared between calls: only an accepted
 * success advances it, and refresh rewinds it to one.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.model.Quiz;
import iq.ixnolio.smartschools.student.response.PagedListResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuizzesViewModel extends ViewModel {

    private Session session;
    private QuizzesRepository repository;

    private int page = 1;
    private MediatorLiveData<PagedListResponse<Quiz>> quizzes = new MediatorLiveData<>();

    @Inject
    public QuizzesViewModel(Session session, QuizzesRepository repository) {
        this.session = session;
        this.repository = repository;
    }

    public LiveData<StateFulResponse<PagedListResponse<Quiz>>> load(String scId) {
        // Captured so a reply can later be checked against the counter; a reply for a page that is
        // no longer current is ignored.
        final int requestedPage = page;
        LiveData<StateFulResponse<PagedListResponse<Quiz>>> liveData = repository.getList(scId,session.getPerson().getToken(), session.getTpy().getId(), requestedPage);
        quizzes.addSource(liveData, response -> {
            if (response.getState().equals(RequestState.SUCCESS) && response.getData().getItems() != null && requestedPage == page) {
                // Page one marks a fresh start, so items gathered before a refresh are dropped.
                // Example: 40 items are loaded, then a refresh's first page returns 20; the list
                // becomes those 20 and page becomes 2.
                if (page == 1 && quizzes.getValue()!= null) quizzes.getValue().setItems(new ArrayList<>());
                page++;
                List<Quiz> itemsList = new ArrayList<>();
                if (quizzes.getValue() != null && quizzes.getValue().getItems() != null) itemsList = quizzes.getValue().getItems();
                itemsList.addAll(response.getData().getItems());
                PagedListResponse<Quiz> pagedListResponse = new PagedListResponse<>(itemsList);
                pagedListResponse.setPage(response.getData().getPage());
                pagedListResponse.setPages(response.getData().getPages());
                pagedListResponse.setTotalCount(response.getData().getTotalCount());
                quizzes.setValue(pagedListResponse);
            }
        });
        return liveData;
    }

    public LiveData<StateFulResponse<Response>> delete(long id){
        return repository.delete(session.getSchool().getScId(), session.getPerson().getToken(), session.getTpy().getId(), id);
    }

    public LiveData<StateFulResponse<PagedListResponse<Quiz>>> refresh(String scId) {
        page = 1;
        return load(scId);
    }

    public LiveData<PagedListResponse<Quiz>> getQuizzes() {
        return quizzes;
    }

}
