/*
 * Loads and edits the lecture list of one class-course. init() stores the TeClassCourse, and
 * load() requests lectures by its class and course ids and copies each accepted list into the
 * LiveData returned by getResponse(). delete() and setVisibility() forward single-lecture changes
 * to the repository. Session values are read on each call. init() must come before load(), since
 * load() calls methods on teClassCourse.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;
import iq.ixnolio.smartschools.staff.model.Lecture;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.student.response.ListResponse;

import java.util.List;

import javax.inject.Inject;

public class LecturesViewModel extends ViewModel {
    private TeClassCourse teClassCourse;
    private MediatorLiveData<List<Lecture>> lectures = new MediatorLiveData<>();
    private LiveData<StateFulResponse<ListResponse<Lecture>>> lecturesSource;

    private Session session;
    private LecturesRepository repository;

    @Inject
    public LecturesViewModel(Session session, LecturesRepository repository){
        this.session = session;
        this.repository = repository;
    }

    public void init(TeClassCourse teClassCourse) {
        this.teClassCourse = teClassCourse;
    }

    public LiveData<StateFulResponse<ListResponse<Lecture>>> load() {
        LiveData<StateFulResponse<ListResponse<Lecture>>> response = repository.getLectures(
                session.getSchool().getScId(),
                session.getPerson().getToken(),
                session.getTpy().getId(),
                teClassCourse.getClassId(),
                teClassCourse.getCourseId()
        );
        // Detaching the previous request means only the latest load() can update lectures, so a
        // slower earlier response cannot overwrite a newer list.
        if (lecturesSource != null)
            lectures.removeSource(lecturesSource);
        lecturesSource = response;
        lectures.addSource(response, response1 -> {
            // Only SUCCESS with status code 1 and a non-null item list updates lectures. Loading
            // states, errors and other codes keep the previous list.
            if (response1.getState() == RequestState.SUCCESS && response1.getData().getStatus().getStatusCode() == 1
            && response1.getData().getItems() != null)
                lectures.setValue(response1.getData().getItems());
        });
        return response;
    }

    /**
     * Does not touch lectures. The list reflects the deletion only after the next load().
     */
    public LiveData<StateFulResponse<Response>> delete(long lectureId) {
        return repository.deleteLecture(
                session.getSchool().getScId(),
                session.getPerson().getToken(),
                session.getTpy().getId(),
                lectureId
        );
    }

    /**
     * visible and endDate reach the repository unchanged.
     */
    public LiveData<StateFulResponse<Response>> setVisibility(long lectureId, boolean visible, long endDate) {
        return repository.setLectureVisibility(
                session.getSchool().getScId(),
                session.getPerson().getToken(),
                session.getTpy().getId(),
                lectureId,
                visible,
                endDate
        );
    }

    /**
     * Exposes only accepted lists. Loading and error states are visible only through the LiveData
     * returned by load().
     */
    public LiveData<List<Lecture>> getResponse() {
        return lectures;
    }

    public TeClassCourse getTeClassCourse() {
        return teClassCourse;
    }
}
