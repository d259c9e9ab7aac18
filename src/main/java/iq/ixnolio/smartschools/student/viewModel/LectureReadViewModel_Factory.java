/*
 * Creates LectureReadViewModel for Dagger from a session provider and a repository provider. get
 * reads both providers on every call and hands the values to newInstance. The static create and
 * newInstance build the factory or the view model directly.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.LecturesRepository;

import javax.inject.Provider;

public final class LectureReadViewModel_Factory implements Factory<LectureReadViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<LecturesRepository> repositoryProvider;

  public LectureReadViewModel_Factory(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LectureReadViewModel get() {
    // Arguments follow the constructor's order, session before repository.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static LectureReadViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    return new LectureReadViewModel_Factory(sessionProvider, repositoryProvider);
  }

  public static LectureReadViewModel newInstance(Session session, LecturesRepository repository) {
    return new LectureReadViewModel(session, repository);
  }
}
