/*
 * Loads and holds the homework list of one class-course for teacher screens. init stores the
 * class-course, and load requests its homework with the session's credentials, feeding successful
 * items into the MediatorLiveData that getResponse exposes. delete removes one homework by id.
 * init has to run before load, because load reads the class and course ids from the stored
 * class-course.
 */
package iq.ixnolio.smartschools.staff.hw.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.hw.HwRepository;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.student.response.ListResponse;

import java.util.List;

import javax.inject.Inject;

public class HomeworksViewModel extends ViewModel {
    private TeClassCourse teClassCourse;
    /**
     * Keeps the last good list, since failed or rejected responses leave it unchanged. It only
     * observes its source while getResponse() has an active observer.
     */
    private MediatorLiveData<List<TeHomework>>  homeworks = new MediatorLiveData<>();
    private LiveData<StateFulResponse<ListResponse<TeHomework>>> homeworksSource;
    private Session session;
    private HwRepository repository;

    @Inject
    public HomeworksViewModel(Session session, HwRepository repository) {
        this.session = session;
        this.repository = repository;
    }

    public void init(TeClassCourse teClassCourse) {
        this.teClassCourse = teClassCourse;
    }

    /**
     * Returns the raw request so the caller can follow its state, while a successful result also
     * feeds getResponse(). Each call replaces the previous source, so only the latest request feeds
     * it.
     */
    public LiveData<StateFulResponse<ListResponse<TeHomework>>> load() {
        LiveData<StateFulResponse<ListResponse<TeHomework>>> ld =
                repository.getHomeworkForCC(session.getSchool().getScId(),session.getPerson().getToken(),
                        session.getTpy().getId(),teClassCourse.getClassId(),teClassCourse.getCourseId());
        // The old source is dropped before the field is overwritten, because afterwards no
        // reference would remain to remove it by.
        if (homeworksSource != null)
            homeworks.removeSource(homeworksSource);
        homeworksSource = ld;
        homeworks.addSource(ld, new Observer<StateFulResponse<ListResponse<TeHomework>>>() {
            @Override
            public void onChanged(StateFulResponse<ListResponse<TeHomework>> listStateFulResponse) {
                // All three checks must hold: SUCCESS state, status code 1 and a non-null item
                // list. A SUCCESS carrying status 0, for example, leaves the current list as it
                // was.
                if(listStateFulResponse.getState() == RequestState.SUCCESS
                        && listStateFulResponse.getData().getStatus().getStatusCode() == 1
                        && listStateFulResponse.getData().getItems() != null)
                    {
                        homeworks.setValue(listStateFulResponse.getData().getItems());
                    }

            }
        });

        return ld;
    }

    /**
     * Does not touch the list in getResponse(); the caller has to call load again for the removal
     * to show.
     */
    public LiveData<StateFulResponse<Response>> delete(long id) {
        return repository.delete(session.getSchool().getScId(),session.getPerson().getToken(),
                session.getTpy().getId(),id);
    }

    public LiveData<List<TeHomework>> getResponse() {
        return homeworks;
    }

    public TeClassCourse getTeClassCourse() {
        return teClassCourse;
    }
}
