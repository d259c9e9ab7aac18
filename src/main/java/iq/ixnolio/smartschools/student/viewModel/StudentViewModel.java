/*
 * Holds the state of the student dashboard. It fetches student info for the session's school and
 * spy from the info repository, and it builds the dashboard items from two menu lists plus the
 * stored trip. Callers also keep an inited flag and the current trip here.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.interfaces.MainViewItem;
import iq.ixnolio.smartschools.student.model.Trip;
import iq.ixnolio.smartschools.student.repo.InfoRepository;
import iq.ixnolio.smartschools.student.response.InfoResponse;

import java.util.List;

import javax.inject.Inject;

public class StudentViewModel extends ViewModel {

    @Inject
    public StudentViewModel(Session session, SchoolsApp schoolsApp, InfoRepository infoRepository) {
        this.session = session;
        this.schoolsApp = schoolsApp;
        this.infoRepository = infoRepository;
    }

    public LiveData<List<MainViewItem>> getMainViewItemLiveData() {
        return mainViewItemLiveData;
    }

    private Session session;
    private SchoolsApp schoolsApp;
    private InfoRepository infoRepository;

    private int notReadElementCount = 5;
    private LiveData<List<MainViewItem>> mainViewItemLiveData;


    private LiveData<StateFulResponse<InfoResponse>> liveData;

    /**
     * Each call starts a new repository request and replaces the stored liveData. readCache is
     * passed through unchanged, together with the spy's id and MDate value.
     */
    public LiveData<StateFulResponse<InfoResponse>> getInfo(boolean readCache) {
        liveData = infoRepository.info(session.getSchool().getScId(), session.getSpy().getId(), session.getSpy().getMDate(), readCache);
        return liveData;
    }


    public boolean isInited() {
        return inited;
    }

    public void setInited(boolean inited) {
        this.inited = inited;
    }

    private boolean inited;

    public LiveData<List<MainViewItem>> getDashboardData(List<MenuItem> menuItems, List<MenuItem> moreMenuItems, InfoRepository.DashboardListener listener){
        // The trip is read at call time, so setTrip must be called first for the dashboard to
        // receive it. Otherwise null, or the previously set trip, is passed.
        mainViewItemLiveData = infoRepository.getDashboardData(session, menuItems, moreMenuItems, trip, listener);
        return mainViewItemLiveData;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    private Trip trip;
}
