/*
 * Dagger factory for StudentViewModel. It keeps providers for the session, the application object
 * and the info repository, and it hands one value from each to the constructor. The static create
 * and newInstance methods allow the same construction without a factory instance.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.InfoRepository;

import javax.inject.Provider;

public final class StudentViewModel_Factory implements Factory<StudentViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public StudentViewModel_Factory(Provider<Session> sessionProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<InfoRepository> infoRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.schoolsAppProvider = schoolsAppProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  @Override
  public StudentViewModel get() {
    // Each get call draws new values from all three providers. Whether those values are shared
    // instances is decided by their own bindings, not by this factory.
    return newInstance(sessionProvider.get(), schoolsAppProvider.get(), infoRepositoryProvider.get());
  }

  public static StudentViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<InfoRepository> infoRepositoryProvider) {
    return new StudentViewModel_Factory(sessionProvider, schoolsAppProvider, infoRepositoryProvider);
  }

  public static StudentViewModel newInstance(Session session, SchoolsApp schoolsApp,
      InfoRepository infoRepository) {
    return new StudentViewModel(session, schoolsApp, infoRepository);
  }
}
