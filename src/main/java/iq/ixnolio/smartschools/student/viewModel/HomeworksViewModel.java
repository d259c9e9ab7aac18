/*
 * Loads the active homework and course data for the session's student and republishes accepted
 * responses through a MediatorLiveData. load takes every request argument from the injected
 * Session, including the class id from getStAcaClass, so that chain must be populated before load
 * is called. The raw request LiveData is returned for state tracking, while getActiveHwResponse
 * carries only successful data.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.repo.HwRepository;
import iq.ixnolio.smartschools.student.response.ActiveHwResponse;

import javax.inject.Inject;

public class HomeworksViewModel extends ViewModel {
    private final HwRepository repository;
    private final MediatorLiveData<ActiveHwResponse> activeHwResponse = new MediatorLiveData<>();
    private LiveData<StateFulResponse<ActiveHwResponse>> currentSource;
    private final Session session;

    @Inject
    public HomeworksViewModel(Session session, HwRepository repository) {
        this.session = session;
        this.repository = repository;
    }

    public LiveData<StateFulResponse<ActiveHwResponse>> load() {
        LiveData<StateFulResponse<ActiveHwResponse>> data = repository.getActiveHwAndCourses(session.getSchool().getScId(), session.getPerson().getToken(), session.getSpy().id, session.getSpy().getStAcaClass().getId());

        // Each load() replaces the previous source, so only the latest request publishes.
        if (currentSource != null) {
            activeHwResponse.removeSource(currentSource);
        }
        currentSource = data;
        activeHwResponse.addSource(data, response -> {
            // Publishes only when the state is SUCCESS, the data is non-null and its status code
            // equals 1; other responses keep the last published value.
            if (response.getState() == RequestState.SUCCESS) {
                if(response.getData() != null) {
                    if (response.getData().getStatus().getStatusCode() == 1) {
                        activeHwResponse.setValue(response.getData());
                    }
                }
            }
        });
        return data;
    }

    public LiveData<ActiveHwResponse> getActiveHwResponse() {
        return activeHwResponse;
    }

    /**
     * Exposes the same Session instance that is used to build requests.
     */
    public Session getSession() {
        return session;
    }
}
