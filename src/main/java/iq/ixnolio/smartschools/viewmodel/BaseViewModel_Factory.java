/*
 * Builds BaseViewModel instances for Dagger from four providers: the application, the account and
 * wisdom repositories, and the session. The static create method wraps the providers in a factory.
 * Each get() call then reads every provider once and passes the values, in constructor order, to
 * newInstance. newInstance can also be called directly with values that are already resolved.
 */
package iq.ixnolio.smartschools.viewmodel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.repo.AccountRepository;
import iq.ixnolio.smartschools.repo.WisdomRepository;

import javax.inject.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<SchoolsApp> schoolAppProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<WisdomRepository> wisdomRepositoryProvider;

  private final Provider<Session> sessionProvider;

  public BaseViewModel_Factory(Provider<SchoolsApp> schoolAppProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<WisdomRepository> wisdomRepositoryProvider, Provider<Session> sessionProvider) {
    this.schoolAppProvider = schoolAppProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.wisdomRepositoryProvider = wisdomRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BaseViewModel get() {
    // The providers are read here on every call rather than once in the constructor. Each view
    // model therefore receives whatever its providers return at that moment, and the provider
    // scoping decides whether that object is shared or newly made.
    return newInstance(schoolAppProvider.get(), accountRepositoryProvider.get(), wisdomRepositoryProvider.get(), sessionProvider.get());
  }

  public static BaseViewModel_Factory create(Provider<SchoolsApp> schoolAppProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<WisdomRepository> wisdomRepositoryProvider, Provider<Session> sessionProvider) {
    return new BaseViewModel_Factory(schoolAppProvider, accountRepositoryProvider, wisdomRepositoryProvider, sessionProvider);
  }

  public static BaseViewModel newInstance(SchoolsApp schoolApp,
      AccountRepository accountRepository, WisdomRepository wisdomRepository, Session session) {
    return new BaseViewModel(schoolApp, accountRepository, wisdomRepository, session);
  }
}
