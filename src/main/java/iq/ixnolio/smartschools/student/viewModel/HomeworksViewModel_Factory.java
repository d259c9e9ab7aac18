/*
 * Dagger factory that builds HomeworksViewModel from a Session provider and an HwRepository
 * provider.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.HwRepository;

import javax.inject.Provider;

public final class HomeworksViewModel_Factory implements Factory<HomeworksViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<HwRepository> repositoryProvider;

  public HomeworksViewModel_Factory(Provider<Session> sessionProvider,
      Provider<HwRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeworksViewModel get() {
    // Calls both providers on each get(), session first and repository second as the constructor
    // expects; every call returns a new view model.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static HomeworksViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<HwRepository> repositoryProvider) {
    // Stores the providers only; they are not called until get() runs.
    return new HomeworksViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Builds the view model directly from values that have already been obtained.
   */
  public static HomeworksViewModel newInstance(Session session, HwRepository repository) {
    return new HomeworksViewModel(session, repository);
  }
}
