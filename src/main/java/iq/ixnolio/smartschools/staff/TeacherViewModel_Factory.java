/*
 * Implements Dagger's Factory for TeacherViewModel. It holds a Provider each for the Application,
 * the Session and the InfoRepository. Each get pulls a value from all three and passes them to
 * newInstance, which calls the constructor, so every call builds a new view model. create wraps
 * the providers, and newInstance can be called directly with instances already in hand.
 */
package iq.ixnolio.smartschools.staff;

import android.app.Application;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.repo.InfoRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeacherViewModel_Factory implements Factory<TeacherViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public TeacherViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Session> sessionProvider, Provider<InfoRepository> infoRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  @Override
  public TeacherViewModel get() {
    return newInstance(applicationProvider.get(), sessionProvider.get(), infoRepositoryProvider.get());
  }

  public static TeacherViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Session> sessionProvider, Provider<InfoRepository> infoRepositoryProvider) {
    return new TeacherViewModel_Factory(applicationProvider, sessionProvider, infoRepositoryProvider);
  }

  // Argument order must match the TeacherViewModel constructor: application, session, then
  // repository.
  public static TeacherViewModel newInstance(Application application, Session session,
      InfoRepository infoRepository) {
    return new TeacherViewModel(application, session, infoRepository);
  }
}
