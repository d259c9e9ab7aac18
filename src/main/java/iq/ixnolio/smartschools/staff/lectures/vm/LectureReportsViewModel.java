/*
 * Supports a lecture report screen. init() stores the lecture id, load() asks the repository for
 * the lecture's statistics and copies successful results into the lecture LiveData, and
 * deletePage() and reorderPages() forward page edits for that lecture. Each call reads the school
 * id, token and getTpy() id from the injected Session at the moment it runs. lectureId is 0 until
 * init() runs, and load() and reorderPages() use whatever value it holds.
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
import iq.ixnolio.smartschools.student.response.SingleResponse;

import java.util.List;

import javax.inject.Inject;

public class LectureReportsViewModel extends ViewModel {
    private long lectureId;
    /**
     * Observers keep this single object across reloads. Only the source feeding it changes.
     */
    private final MediatorLiveData<Lecture> lecture = new MediatorLiveData<>();
    private LiveData<StateFulResponse<SingleResponse<Lecture>>> lectureSource;

    private final Session session;
    private final LecturesRepository repository;

    @Inject
    public LectureReportsViewModel(Session session, LecturesRepository repository) {
        this.session = session;
        this.repository = repository;
    }

    public void init(long lectureId) {
        this.lectureId = lectureId;
    }

    public LiveData<StateFulResponse<SingleResponse<Lecture>>> load() {
        LiveData<StateFulResponse<SingleResponse<Lecture>>> response = repository.getLectureStats(
                session.getSchool().getScId(),
                session.getPerson().getToken(),
                session.getTpy().getId(),
                lectureId
        );
        // Every load() call replaces the previous source. Only SUCCESS with non-null data and
        // status code 1 updates lecture; any other response keeps the previous value.
        if (lectureSource != null)
            lecture.removeSource(lectureSource);
        lectureSource = response;
        lecture.addSource(response, response1 -> {
            if (response1.getState() == RequestState.SUCCESS
                    && response1.getData() != null && response1.getData().getStatus().getStatusCode()
                    == 1) lecture.setValue(response1.getData().getItem());
        });
        // Returned so the caller can follow the loading and error states that never reach lecture.
        return response;
    }

    /**
     * Leaves lecture unchanged. lecture changes only on a later load().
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
     * The whole id list goes out with movedPosition and the stored lectureId. lecture keeps its
     * old value until load() runs again.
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


    public long getLectureId() {
        return lectureId;
    }

    public MediatorLiveData<Lecture> getLecture() {
        return lecture;
    }
}
