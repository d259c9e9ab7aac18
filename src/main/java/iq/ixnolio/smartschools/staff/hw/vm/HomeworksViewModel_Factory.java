/*
 * Dagger factory for HomeworksViewModel that holds providers for the session and the homework
 * repository. get() pulls one value from each and builds a new view model, create wraps the
 * providers, and newInstance constructs from values already at hand.
 */
package iq.ixnolio.smartschools.staff.hw.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.hw.HwRepository;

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
    // Arguments follow the constructor order, session first and repository second, and every call
    // yields a new instance.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static HomeworksViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<HwRepository> repositoryProvider) {
    return new HomeworksViewModel_Factory(sessionProvider, repositoryProvider);
  }

  public static HomeworksViewModel newInstance(Session session, HwRepository repository) {
    return new HomeworksViewModel(session, repository);
  }
}
