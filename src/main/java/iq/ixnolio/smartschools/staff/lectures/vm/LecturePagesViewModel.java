/*
 * Keeps the state of a screen that lists one lecture's pages. init() stores the class-course and
 * lecture id, load() fetches the lecture and feeds successful results into the lecture LiveData,
 * and deletePage() and reorderPages() send page edits to the repository. Every repository call
 * reads the school id, the person's token and the getTpy() id from the injected Session when it
 * runs. lectureId stays 0 until init() is called, and load() and reorderPages() send whatever it
 * holds.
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
import iq.ixnolio.smartschools.student.response.SingleResponse;

import java.util.List;

import javax.inject.Inject;

public class LecturePagesViewModel extends ViewModel {
    private TeClassCourse classCourse;
    private long lectureId;
    /**
     * Observers of getLecture() keep this one object. load() only swaps what feeds it and never
     * replaces the object itself.
     */
    private final MediatorLiveData<Lecture> lecture = new MediatorLiveData<>();
    /**
     * Kept only so the next load() can detach it from lecture.
     */
    private LiveData<StateFulResponse<SingleResponse<Lecture>>> lectureSource;

    private final Session session;
    private final LecturesRepository repository;

    @Inject
    public LecturePagesViewModel(Session session, LecturesRepository repository) {
        this.session = session;
        this.repository = repository;
    }

    public void init(TeClassCourse classCourse, long lectureId) {
        this.classCourse = classCourse;
        this.lectureId = lectureId;
    }

    public LiveData<StateFulResponse<SingleResponse<Lecture>>> load() {
        LiveData<StateFulResponse<SingleResponse<Lecture>>> response = repository.getLecture(
                session.getSchool().getScId(),
                session.getPerson().getToken(),
                session.getTpy().getId(),
                lectureId
        );
        // Every load() call replaces the previous source. lecture changes only on SUCCESS with
        // non-null data and status code 1, so a failed or loading response keeps the last lecture.
        if (lectureSource != null)
            lecture.removeSource(lectureSource);
        lectureSource = response;
        lecture.addSource(response, response1 -> {
            if (response1.getState() == RequestState.SUCCESS
                    && response1.getData() != null && response1.getData().getStatus().getStatusCode()
                    == 1) lecture.setValue(response1.getData().getItem());
        });
        // The raw response goes back to the caller, which can watch its loading and error states.
        // lecture only ever sees the filtered successes.
        return response;
    }

    /**
     * lecture is not updated here. It reflects the deletion only after another load().
     */
    public LiveData<StateFulResponse<Response>> deletePage(long pageId) {
        return repository.deletePage(
                session.getSchool().getScId(),
                session.getPerson().getToken(),
                session.getTpy().getId(),
                pageId
        );
    }

    /**
     * Sends the whole ordered id list with movedPosition for the stored lectureId. Like
     * deletePage(), it leaves lecture as it was until the next load().
     */
    public LiveData<StateFulResponse<Response>> reorderPages(List<Long> pages, int movedPosition) {
        return repository.orderPages(
                session.getSchool().getScId(),
                session.getPerson().getToken(),
                session.getTpy().getId(),
                lectureId,
                movedPosition,
                pages
        );
    }

    public TeClassCourse getClassCourse() {
        return classCourse;
    }

    public long getLectureId() {
        return lectureId;
    }

    public MediatorLiveData<Lecture> getLecture() {
        return lecture;
    }
}
