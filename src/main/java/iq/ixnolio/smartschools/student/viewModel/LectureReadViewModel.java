/*
 * Loads one lecture and submits a student's answers to its questions through LecturesRepository.
 * Every request carries the session's school id, person token and getSpy id. init stores the
 * lecture id and must run before loadLecture, since until then the long field is still 0.
 * loadLecture keeps one forever-observer on the latest request and copies an accepted item into
 * the lecture LiveData that getLecture exposes; onCleared detaches that observer. The answer
 * methods return the repository's LiveData unchanged, except answerBlanks, which first turns the
 * blanks into a JSON string.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.model.Lecture;
import iq.ixnolio.smartschools.student.model.LectureBlankItem;
import iq.ixnolio.smartschools.student.model.LectureQuestionAnswer;
import iq.ixnolio.smartschools.student.repo.LecturesRepository;
import iq.ixnolio.smartschools.student.response.LectureAnswerMultiChoiceResponse;
import iq.ixnolio.smartschools.student.response.LectureAnswerSingleChoiceResponse;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class LectureReadViewModel extends ViewModel {
    private final MediatorLiveData<Lecture> lecture = new MediatorLiveData<>();
    /**
     * The request currently observed; it is kept so its observer can be removed on a reload or
     * when the view model is cleared.
     */
    private LiveData<StateFulResponse<SingleResponse<Lecture>>> lectureSource;
    private Observer<StateFulResponse<SingleResponse<Lecture>>> lectureObserver;

    private final LecturesRepository repository;
    private long id;
    private Session session;

    @Inject
    public LectureReadViewModel(Session session, LecturesRepository repository) {
        this.session = session;
        this.repository = repository;
    }

    public void init(long lectureId){
        this.id = lectureId;
    }

    public LiveData<StateFulResponse<SingleResponse<Lecture>>> loadLecture() {
        LiveData<StateFulResponse<SingleResponse<Lecture>>> response = repository.get(session.getSchool().getScId(), session.getPerson().getToken(), session.getSpy().getId(), id);
        // Detaching the previous observer stops a superseded request from writing its item into
        // lecture after the new one has.
        if (lectureSource != null)
            lectureSource.removeObserver(lectureObserver);
        lectureObserver = new Observer<StateFulResponse<SingleResponse<Lecture>>>() {
            @Override
            public void onChanged(StateFulResponse<SingleResponse<Lecture>> response) {
                // An item is accepted only when the state is SAVED, an item is present and the
                // status code is 1; any other emission leaves lecture unchanged.
                if (response.getState()== RequestState.SAVED && response.getData().getItem() != null && response.getData().getStatus().getStatusCode() == 1)
                    LectureReadViewModel.this.lecture.setValue(response.getData().getItem());
            }
        };
        lectureSource = response;
        // observeForever needs no lifecycle owner, so this observer stays active until
        // removeObserver runs on the next reload or in onCleared.
        response.observeForever(lectureObserver);
        return response;
    }

    @Override
    protected void onCleared() {
        if (lectureSource != null)
            lectureSource.removeObserver(lectureObserver);
        super.onCleared();
    }


    public LiveData<StateFulResponse<LectureAnswerSingleChoiceResponse>> answerChoice(long choiceId, long quizId) {
        return repository.answerChoice(session.getSchool().getScId(), session.getPerson().getToken(), session.getSpy().getId(), quizId, choiceId);
    }

    public LiveData<StateFulResponse<LectureAnswerMultiChoiceResponse>> answerChoices(List<Long> ids, long quizId) {
        return repository.answerChoices(session.getSchool().getScId(), session.getPerson().getToken(), session.getSpy().getId(), quizId, ids);
    }

    public LiveData<StateFulResponse<SingleResponse<LectureQuestionAnswer>>> answerText(String text, long id) {
        return repository.answerText(session.getSchool().getScId(), session.getPerson().getToken(), session.getSpy().getId(), id, text);
    }

    /**
     * Only the map's values are sent, in the map's iteration order. Each becomes an object with
     * the blank's id and UUID, and the whole list goes as one JSON array string. An empty map
     * sends "[]".
     */
    public LiveData<StateFulResponse<ListResponse<LectureBlankItem>>> answerBlanks(Map<UUID,LectureBlankItem> blanks, long id) {
        List<BlankAnswerItem> answers = new ArrayList<>();
        for (LectureBlankItem blank : blanks.values())
            answers.add(new BlankAnswerItem(blank.id, blank.getUuid()));
        Gson gson = new Gson();
        String answersStr = gson.toJson(answers);
        return repository.answerBlanks(session.getSchool().getScId(), session.getPerson().getToken(), session.getSpy().getId(), id, answersStr);
    }

    public LiveData<StateFulResponse<Response>> viewPage(long id) {
        return repository.viewPage(session.getSchool().getScId(), session.getPerson().getToken(), session.getSpy().getId(), id);
    }

    public long getId() {
        return id;
    }

    public LiveData<Lecture> getLecture() {
        return lecture;
    }

    /**
     * Shape of one blank answer in the JSON; Gson writes its two public fields under the names id
     * and uuid.
     */
    static class BlankAnswerItem {
        public final long id;
        public final UUID uuid;

        public BlankAnswerItem(long id, UUID uuid) {
            this.id = id;
            this.uuid = uuid;
        }
    }
}
