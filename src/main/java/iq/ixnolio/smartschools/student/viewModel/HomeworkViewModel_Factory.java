/*
 * Dagger factory that builds HomeworkViewModel from an HwRepository provider and a Session
 * provider.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.HwRepository;

import javax.inject.Provider;

public final class HomeworkViewModel_Factory implements Factory<HomeworkViewModel> {
  private final Provider<HwRepository> repositoryProvider;

  private final Provider<Session> sessionProvider;

  public HomeworkViewModel_Factory(Provider<HwRepository> repositoryProvider,
      Provider<Session> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HomeworkViewModel get() {
    // Calls both providers on every get(), passing the repository first and the session second to
    // match newInstance; each call yields a new view model.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static HomeworkViewModel_Factory create(Provider<HwRepository> repositoryProvider,
      Provider<Session> sessionProvider) {
    // Only stores the providers; nothing is fetched until get() runs.
    return new HomeworkViewModel_Factory(repositoryProvider, sessionProvider);
  }

  /**
   * Direct construction when the repository and the session are already available.
   */
  public static HomeworkViewModel newInstance(HwRepository repository, Session session) {
    return new HomeworkViewModel(repository, session);
  }
}
