/*
 * Builds AccountRepository instances for Dagger from three providers held in fields. get() takes a
 * value from each provider and hands all three to newInstance, which calls the constructor.
 * create() only wraps the providers and builds no repository.
 */
package iq.ixnolio.smartschools.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.source.AppRemote;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AppRemote> appRemoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public AccountRepository_Factory(Provider<AppRemote> appRemoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.appRemoteProvider = appRemoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public AccountRepository get() {
    // The providers are asked again on each get(), so whether two repositories share an AppRemote,
    // executors or app object depends on how those providers are scoped.
    return newInstance(appRemoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static AccountRepository_Factory create(Provider<AppRemote> appRemoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new AccountRepository_Factory(appRemoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  public static AccountRepository newInstance(AppRemote appRemote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new AccountRepository(appRemote, appExecutors, schoolsApp);
  }
}
