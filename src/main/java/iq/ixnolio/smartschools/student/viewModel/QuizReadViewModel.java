/*
 * Loads one quiz by the id given to init. It keeps the latest successfully loaded copy in a
 * LiveData that is separate from the request's own loading and error states.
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
import iq.ixnolio.smartschools.student.response.SingleResponse;

import javax.inject.Inject;

public class QuizReadViewModel extends ViewModel {

    private Session session;
    private long id;

    private final QuizzesRepository repository;

    /**
     * Updated only with SUCCESS responses whose item is present, so observers never see a loading,
     * failed or empty result here.
     */
    private final MediatorLiveData<SingleResponse<Quiz>> quiz = new MediatorLiveData<>();

    @Inject
    public QuizReadViewModel(Session session, QuizzesRepository repository) {
        this.session = session;
        this.repository = repository;
    }

    public void init(long quizId) {
        this.id = quizId;
    }

    /**
     * Passes refresh through to the repository and returns its raw stateful stream, which callers
     * use for progress and errors. Each call adds another source to quiz without removing earlier
     * ones. Those sources are read only while quiz itself is observed.
     */
    public LiveData<StateFulResponse<SingleResponse<Quiz>>> load(boolean refresh) {
        LiveData<StateFulResponse<SingleResponse<Quiz>>> data = this.repository.get(this.session.getSchool().getScId(), this.session.getSpy().getId(), this.id, refresh);
        this.quiz.addSource(data, response -> {
            if (response.getState().equals(RequestState.SUCCESS) && response.getData().getItem() != null)
                this.quiz.setValue(response.getData());
        });
        return data;
    }

    public LiveData<SingleResponse<Quiz>> getQuiz() {
        return quiz;
    }
}
