/*
 * Holds one homework's details and its list of answers for a screen. Both are fetched through
 * HwRepository with the school id, person token and getTpy() id from Session, plus the homework id
 * given to init. loadHomework and load each return the repository's LiveData and also register it
 * as a source of a MediatorLiveData, so getHomework and getResponse give observers one lasting
 * object across requests. init must run before either loader, otherwise id is still 0.
 */
package iq.ixnolio.smartschools.staff.hw.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.hw.HwRepository;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.staff.response.HwAnswersResponse;
import iq.ixnolio.smartschools.staff.response.SingleHwResponse;

import javax.inject.Inject;

public class HwAnswersViewModel extends ViewModel {

    private long id;
    private MediatorLiveData<StateFulResponse<HwAnswersResponse>> response = new MediatorLiveData<>();
    /**
     * Receives an item only when the homework request succeeds with status code 1; loading, failed
     * or other-status emissions leave the last value in place.
     */
    private MediatorLiveData<TeHomework> homework = new MediatorLiveData<>();
    private Session session;
    private HwRepository repository;

    @Inject
    public HwAnswersViewModel(Session session, HwRepository repository){
        this.session = session;
        this.repository = repository;
    }

    public void init(long id){
        this.id = id;
    }

    public LiveData<StateFulResponse<SingleHwResponse>> loadHomework(){
        LiveData<StateFulResponse<SingleHwResponse>> response = repository.getHomework(session.getSchool().getScId(),
                session.getPerson().getToken(), session.getTpy().getId(), id);
        // As with any MediatorLiveData, this lambda runs only while getHomework has an active
        // observer.
        this.homework.addSource(response, it -> {
            if (it.getState() == RequestState.SUCCESS && it.getData() != null && it.getData().getStatus().getStatusCode() == 1){
                this.homework.setValue(it.getData().getItem());
            }
        });
        return response;
    }

    public LiveData<StateFulResponse<HwAnswersResponse>> load(){
        LiveData<StateFulResponse<HwAnswersResponse>> response = repository.getHomeworkAnswers(
                session.getSchool().getScId(),
                session.getPerson().getToken(),
                session.getTpy().getId(),
                id
        );
        this.response.addSource(response, this.response::setValue);
        return response;
    }

    public LiveData<StateFulResponse<HwAnswersResponse>> getResponse() {
        return response;
    }

    public LiveData<TeHomework> getHomework() {
        return homework;
    }
}
