/*
 * Dagger Factory for InfoRepository that follows the same pattern as HwRepository_Factory but adds
 * a fourth dependency, AppRemote, alongside StudentRemote, AppExecutors and SchoolsApp. get
 * resolves all four providers and hands the results to newInstance.
 */
package iq.ixnolio.smartschools.student.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.source.AppRemote;
import iq.ixnolio.smartschools.student.source.StudentRemote;

import javax.inject.Provider;

public final class InfoRepository_Factory implements Factory<InfoRepository> {
  private final Provider<StudentRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<AppRemote> appRemoteProvider;

  public InfoRepository_Factory(Provider<StudentRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider,
      Provider<AppRemote> appRemoteProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
    this.appRemoteProvider = appRemoteProvider;
  }

  @Override
  public InfoRepository get() {
    // The providers are resolved in constructor order (remote, executors, app, appRemote), and a
    // new InfoRepository is built on each call.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get(), appRemoteProvider.get());
  }

  /**
   * Keeps the providers only; resolving them waits until get.
   */
  public static InfoRepository_Factory create(Provider<StudentRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider,
      Provider<AppRemote> appRemoteProvider) {
    return new InfoRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider, appRemoteProvider);
  }

  /**
   * Lets callers that already hold the four objects build the repository directly, without
   * providers, and the argument order must match InfoRepository's constructor.
   */
  public static InfoRepository newInstance(StudentRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp, AppRemote appRemote) {
    return new InfoRepository(remote, appExecutors, schoolsApp, appRemote);
  }
}
