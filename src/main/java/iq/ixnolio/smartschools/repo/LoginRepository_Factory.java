/*
 * Builds LoginRepository instances for Dagger from three providers: the login remote, executors
 * and the app object. get() draws one value from each and passes them to newInstance, which calls
 * the constructor. create() only stores the providers.
 */
package iq.ixnolio.smartschools.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.source.LoginAppRemote;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginAppRemote> appRemoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public LoginRepository_Factory(Provider<LoginAppRemote> appRemoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.appRemoteProvider = appRemoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public LoginRepository get() {
    // Providers are asked on each get(), so whether repositories share dependencies depends on how
    // those providers are scoped.
    return newInstance(appRemoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static LoginRepository_Factory create(Provider<LoginAppRemote> appRemoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new LoginRepository_Factory(appRemoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  public static LoginRepository newInstance(LoginAppRemote appRemote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new LoginRepository(appRemote, appExecutors, schoolsApp);
  }
}
