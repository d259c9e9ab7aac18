/*
 * Builds InfoViewModel instances for Dagger from three providers, for the repository, the
 * executors and the session. get asks every provider for a value on each call and passes the
 * values to newInstance. The view model therefore receives whatever each provider returns at that
 * moment. The static create and newInstance let callers build the factory or the view model
 * directly.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.InfoRepository;

import javax.inject.Provider;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  private final Provider<InfoRepository> infoRepositoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Session> sessionProvider;

  public InfoViewModel_Factory(Provider<InfoRepository> infoRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Session> sessionProvider) {
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public InfoViewModel get() {
    // Provider values are passed in the constructor's parameter order: repository, executors,
    // session.
    return newInstance(infoRepositoryProvider.get(), appExecutorsProvider.get(), sessionProvider.get());
  }

  public static InfoViewModel_Factory create(
      Provider<InfoRepository> infoRepositoryProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<Session> sessionProvider) {
    return new InfoViewModel_Factory(infoRepositoryProvider, appExecutorsProvider, sessionProvider);
  }

  public static InfoViewModel newInstance(InfoRepository infoRepository,
      AppExecutors appExecutors, Session session) {
    return new InfoViewModel(infoRepository, appExecutors, session);
  }
}
