/*
 * Dagger factory that builds a DriverRepository from three providers: the remote source, the
 * executors and the application object. create stores the providers, and get pulls one value from
 * each on every call and passes them to newInstance, which calls the constructor in that argument
 * order.
 */
package iq.ixnolio.smartschools.driver.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.driver.source.DriverRemote;
import iq.ixnolio.smartschools.extra.AppExecutors;

import javax.inject.Provider;

public final class DriverRepository_Factory implements Factory<DriverRepository> {
  private final Provider<DriverRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public DriverRepository_Factory(Provider<DriverRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public DriverRepository get() {
    // Each call asks every provider again and returns a fresh repository, so any reuse depends on
    // the providers or on the component that holds this factory.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static DriverRepository_Factory create(Provider<DriverRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new DriverRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  public static DriverRepository newInstance(DriverRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new DriverRepository(remote, appExecutors, schoolsApp);
  }
}
