/*
 * Dagger factory that builds CourseHomeworksViewModel from a Session provider and an HwRepository
 * provider.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.HwRepository;

import javax.inject.Provider;

public final class CourseHomeworksViewModel_Factory implements Factory<CourseHomeworksViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<HwRepository> repositoryProvider;

  public CourseHomeworksViewModel_Factory(Provider<Session> sessionProvider,
      Provider<HwRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseHomeworksViewModel get() {
    // Queries both providers on each call and passes the values in constructor order, session
    // first and repository second; each get() returns a new instance.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  /**
   * Static creator that wraps the two providers without calling them.
   */
  public static CourseHomeworksViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<HwRepository> repositoryProvider) {
    return new CourseHomeworksViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Constructs the view model directly from values that have already been obtained.
   */
  public static CourseHomeworksViewModel newInstance(Session session, HwRepository repository) {
    return new CourseHomeworksViewModel(session, repository);
  }
}
