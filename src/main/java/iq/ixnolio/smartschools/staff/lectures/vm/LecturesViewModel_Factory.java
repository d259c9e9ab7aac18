/*
 * Builds LecturesViewModel for Dagger. It keeps providers for Session and LecturesRepository, and
 * every get() pulls one value from each and passes both to the constructor via newInstance().
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;

import javax.inject.Provider;

public final class LecturesViewModel_Factory implements Factory<LecturesViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<LecturesRepository> repositoryProvider;

  public LecturesViewModel_Factory(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LecturesViewModel get() {
    // The providers are resolved at get() time, not when the factory is created, so each ViewModel
    // receives the Session and repository the graph currently supplies.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static LecturesViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    return new LecturesViewModel_Factory(sessionProvider, repositoryProvider);
  }

  public static LecturesViewModel newInstance(Session session, LecturesRepository repository) {
    return new LecturesViewModel(session, repository);
  }
}
