/*
 * Dagger factory for MainViewModel that holds providers for the driver repository and the session.
 * On each get it fetches one of each and passes them to newInstance, which calls the constructor
 * directly.
 */
package iq.ixnolio.smartschools.driver.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.driver.repo.DriverRepository;
import iq.ixnolio.smartschools.model.Session;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<DriverRepository> repoProvider;

  private final Provider<Session> sessionProvider;

  public MainViewModel_Factory(Provider<DriverRepository> repoProvider,
      Provider<Session> sessionProvider) {
    this.repoProvider = repoProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached here, so every get yields a new view model.
    return newInstance(repoProvider.get(), sessionProvider.get());
  }

  public static MainViewModel_Factory create(Provider<DriverRepository> repoProvider,
      Provider<Session> sessionProvider) {
    return new MainViewModel_Factory(repoProvider, sessionProvider);
  }

  public static MainViewModel newInstance(DriverRepository repo, Session session) {
    return new MainViewModel(repo, session);
  }
}
