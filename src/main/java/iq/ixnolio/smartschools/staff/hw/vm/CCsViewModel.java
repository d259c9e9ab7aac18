/*
 * Loads the class-course list for the signed-in teacher. load reads the school id, the person's
 * token and the getTpy() id from the session, hands them to the repository and returns its
 * observable result.
 */
package iq.ixnolio.smartschools.staff.hw.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository;
import iq.ixnolio.smartschools.staff.response.CCResponse;

import javax.inject.Inject;

public class CCsViewModel extends ViewModel {
    private Session  session;
    private final ClassCoursesRepository repository;


    @Inject
    public CCsViewModel(Session session,ClassCoursesRepository repository) {
        this.session = session;
        this.repository = repository;
    }

    /**
     * Each call starts a new request with the session values of that moment; nothing is cached in
     * the view model.
     */
    public LiveData<StateFulResponse<CCResponse>> load() {
        return repository.getClassCourses(session.getSchool().getScId(),session.getPerson().getToken(),session.getTpy().getId());
    }
}
