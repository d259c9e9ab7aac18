package iq.ixnolio.smartschools.staff;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import javax.inject.Inject;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.model.TeacherInfo;
import iq.ixnolio.smartschools.staff.repo.InfoRepository;

/**
 * The teacher's main screen state: fetches the teacher info (sync) for the session's school,
 * person and tpy, from the last stored m_date on.
 */
public class TeacherViewModel extends AndroidViewModel {

    private final Session session;
    private final InfoRepository infoRepository;

    @Inject
    public TeacherViewModel(Application application, Session session, InfoRepository infoRepository) {
        super(application);
        this.session = session;
        this.infoRepository = infoRepository;
    }

    public LiveData<StateFulResponse<TeacherInfo>> getInfo() {
        return infoRepository.getInfo(session.getSchool().getScId(), session.getPerson().getId(),
                session.getPerson().getName(), session.getTpy().getId(), session.getTpy().getMDate());
    }
}
