/*
 * Creates LectureReportsViewModel for Dagger. The factory stores providers for Session and
 * LecturesRepository, and each get() takes one value from each and hands both to the constructor
 * through newInstance().
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;

import javax.inject.Provider;

public final class LectureReportsViewModel_Factory implements Factory<LectureReportsViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<LecturesRepository> repositoryProvider;

  public LectureReportsViewModel_Factory(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LectureReportsViewModel get() {
    // The providers are consulted on every get() rather than once at construction, so each new
    // ViewModel gets the Session and repository the graph yields at that time.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static LectureReportsViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    return new LectureReportsViewModel_Factory(sessionProvider, repositoryProvider);
  }

  public static LectureReportsViewModel newInstance(Session session, LecturesRepository repository) {
    return new LectureReportsViewModel(session, repository);
  }
}
