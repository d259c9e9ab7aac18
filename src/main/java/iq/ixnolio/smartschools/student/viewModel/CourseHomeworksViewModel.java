/*
 * Fetches the homework list for one course, using credentials and ids read from the injected
 * Session. It republishes only accepted results through a MediatorLiveData. setCourseId must be
 * called before load, because load reads courseId from the field.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.model.Homework;
import iq.ixnolio.smartschools.student.repo.HwRepository;
import iq.ixnolio.smartschools.student.response.ListResponse;

import javax.inject.Inject;

public class CourseHomeworksViewModel extends ViewModel {

    private MediatorLiveData<ListResponse<Homework>> homeworks = new MediatorLiveData<>();
    private LiveData<StateFulResponse<ListResponse<Homework>>> currentSource;

    private Session session;
    private HwRepository repository;
    /**
     * 0 until setCourseId runs.
     */
    private long courseId;

    @Inject
    public CourseHomeworksViewModel(Session session, HwRepository repository) {
        this.repository = repository;
        this.session = session;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public LiveData<StateFulResponse<ListResponse<Homework>>> load() {
        // Reads the school id, the token and the spy id from the session on every call, so session
        // changes take effect on the next load.
        LiveData<StateFulResponse<ListResponse<Homework>>> data = repository.getCourseHws(session.getSchool().getScId(), session.getPerson().getToken(), session.getSpy().id, courseId);

        // Removing the old source keeps a stale request from overwriting newer results.
        if (currentSource != null) {
            homeworks.removeSource(currentSource);
        }
        currentSource = data;
        homeworks.addSource(data, response -> {
            // Publishes only when the state is SUCCESS, the data is non-null and its status code
            // equals 1; any other response leaves the previous list in place.
            if (response.getState() == RequestState.SUCCESS) {
                if(response.getData() != null) {
                    if (response.getData().getStatus().getStatusCode() == 1) {
                        homeworks.setValue(response.getData());
                    }
                }
            }
        });
        return data;
    }

    public MediatorLiveData<ListResponse<Homework>> getHomeworks() {
        return homeworks;
    }

}
