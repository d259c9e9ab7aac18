/*
 * Loads the lectures of one course for the signed-in student and keeps the newest accepted list in
 * a MediatorLiveData. The course id comes from the saved "subjectId" state or from setCourseId.
 * loadLectures reads the id at the moment it is called, so setCourseId must come first. Each load
 * request is built from the session's school id, person token, getSpy id and that student's class
 * id.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.model.Course;
import iq.ixnolio.smartschools.student.model.Lecture;
import iq.ixnolio.smartschools.student.repo.LecturesRepository;
import iq.ixnolio.smartschools.student.response.ListResponse;

import java.util.List;

import javax.inject.Inject;

public class LecturesViewModel extends ViewModel {

    private MediatorLiveData<List<Lecture>> lectures = new MediatorLiveData<>();
    private LiveData<StateFulResponse<ListResponse<Lecture>>> currentSource;
    private final LecturesRepository repository;
    private final Session session;

    /**
     * Stays 0 when neither the saved state nor setCourseId provides a value.
     */
    private long courseId;


    @Inject
    public LecturesViewModel(Session session, LecturesRepository repository, SavedStateHandle savedStateHandle) {
        this.repository = repository;
        this.session = session;
        if (savedStateHandle.contains("subjectId")) {
            // The stored value must be a Long; the cast unboxes it into the primitive field.
            this.courseId = (Long) savedStateHandle.get("subjectId");
        }
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public LiveData<StateFulResponse<ListResponse<Lecture>>> loadLectures() {
        LiveData<StateFulResponse<ListResponse<Lecture>>> response = repository.getList(session.getSchool().getScId(),
                session.getPerson().getToken(), session.getSpy().getId(),
                session.getSpy().getStAcaClass().getId(), courseId);

        // Every call replaces the previous source. Only SUCCESS with data and status code 1
        // replaces the list.
        if (currentSource != null) {
            // Removing the old source keeps a slower, superseded request from overwriting a newer
            // list.
            lectures.removeSource(currentSource);
        }
        currentSource = response;
        lectures.addSource(response, sres -> {
            if (sres.getState() == RequestState.SUCCESS && sres.getData() != null && sres.getData().getStatus().getStatusCode() == 1)
                LecturesViewModel.this.lectures.setValue(sres.getData().getItems());
        });
        return response;
    }

    public LiveData<List<Course>> getCourses(){
        // Sends only the school id and getSpy id; no person token goes with this request.
        return repository.getCourses(session.getSchool().getScId(), session.getSpy().getId());
    }

    public MediatorLiveData<List<Lecture>> getLectures() {
        return lectures;
    }

    /**
     * Observers already attached to the old mediator receive no lists from later loads, which go
     * to the new one.
     */
    public void setLectures(MediatorLiveData<List<Lecture>> lectures) {
        this.lectures = lectures;
    }
}
