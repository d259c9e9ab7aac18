/*
 * Builds InfoRepository objects for Dagger from four providers, one per constructor argument. get
 * pulls a value from each provider on every call and hands them to newInstance, so every call
 * yields a new repository, while any sharing of the dependencies is left to the providers
 * themselves. create only wraps the providers, and newInstance lets callers build the object
 * directly from ready values.
 */
package iq.ixnolio.smartschools.staff.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.source.AppRemote;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

public final class InfoRepository_Factory implements Factory<InfoRepository> {
  private final Provider<StaffRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<AppRemote> appRemoteProvider;

  public InfoRepository_Factory(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider,
      Provider<AppRemote> appRemoteProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
    this.appRemoteProvider = appRemoteProvider;
  }

  @Override
  public InfoRepository get() {
    // Provider order must match the InfoRepository constructor order: remote, executors,
    // application, then app remote.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get(), appRemoteProvider.get());
  }

  public static InfoRepository_Factory create(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider,
      Provider<AppRemote> appRemoteProvider) {
    return new InfoRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider, appRemoteProvider);
  }

  public static InfoRepository newInstance(StaffRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp, AppRemote appRemote) {
    return new InfoRepository(remote, appExecutors, schoolsApp, appRemote);
  }
}
