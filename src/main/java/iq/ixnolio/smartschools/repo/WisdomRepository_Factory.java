/*
 * Builds WisdomRepository instances for Dagger from providers of the remote, executors and app
 * object. get() takes one value from each and passes them to newInstance, which calls the
 * constructor. create() only stores the providers and builds nothing.
 */
package iq.ixnolio.smartschools.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.source.AppRemote;

import javax.inject.Provider;

public final class WisdomRepository_Factory implements Factory<WisdomRepository> {
  private final Provider<AppRemote> appRemoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public WisdomRepository_Factory(Provider<AppRemote> appRemoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.appRemoteProvider = appRemoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public WisdomRepository get() {
    // The providers are asked again on each get(), so sharing of dependencies between repositories
    // follows the providers' scoping.
    return newInstance(appRemoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static WisdomRepository_Factory create(Provider<AppRemote> appRemoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new WisdomRepository_Factory(appRemoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  public static WisdomRepository newInstance(AppRemote appRemote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new WisdomRepository(appRemote, appExecutors, schoolsApp);
  }
}
