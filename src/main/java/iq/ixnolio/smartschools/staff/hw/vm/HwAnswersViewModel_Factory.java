/*
 * Builds HwAnswersViewModel instances as a Dagger Factory. get pulls a Session and an HwRepository
 * from the providers on every call and passes them to newInstance, so each get yields a new view
 * model. create wires a factory from two providers, and newInstance builds a view model directly
 * from ready dependencies.
 */
package iq.ixnolio.smartschools.staff.hw.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.hw.HwRepository;

import javax.inject.Provider;

public final class HwAnswersViewModel_Factory implements Factory<HwAnswersViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<HwRepository> repositoryProvider;

  public HwAnswersViewModel_Factory(Provider<Session> sessionProvider,
      Provider<HwRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HwAnswersViewModel get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static HwAnswersViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<HwRepository> repositoryProvider) {
    return new HwAnswersViewModel_Factory(sessionProvider, repositoryProvider);
  }

  public static HwAnswersViewModel newInstance(Session session, HwRepository repository) {
    return new HwAnswersViewModel(session, repository);
  }
}
