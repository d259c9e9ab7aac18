/*
 * Creates LecturePagesViewModel for Dagger. It holds providers for Session and LecturesRepository,
 * and each get() resolves both and passes them to the constructor through newInstance().
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;

import javax.inject.Provider;

public final class LecturePagesViewModel_Factory implements Factory<LecturePagesViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<LecturesRepository> repositoryProvider;

  public LecturePagesViewModel_Factory(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LecturePagesViewModel get() {
    // Both providers are resolved per call, not when the factory is constructed, so each ViewModel
    // receives the Session and repository the graph offers at that moment.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static LecturePagesViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    return new LecturePagesViewModel_Factory(sessionProvider, repositoryProvider);
  }

  public static LecturePagesViewModel newInstance(Session session, LecturesRepository repository) {
    return new LecturePagesViewModel(session, repository);
  }
}
