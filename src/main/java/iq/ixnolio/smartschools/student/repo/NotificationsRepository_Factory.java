/*
 * Supplies NotificationsRepository instances through Dagger's Factory interface. The
 * StudentRemote, executors and app providers are kept from construction, and get() resolves all
 * three each time and passes them through newInstance to the repository constructor.
 */
package iq.ixnolio.smartschools.student.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.student.source.StudentRemote;

import javax.inject.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<StudentRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public NotificationsRepository_Factory(Provider<StudentRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Every call resolves the providers again and builds a new repository, so two calls never
    // share an instance through this factory.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static NotificationsRepository_Factory create(Provider<StudentRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new NotificationsRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  /**
   * Builds the repository directly from values the caller already has, without going through any
   * provider.
   */
  public static NotificationsRepository newInstance(StudentRemote remote,
      AppExecutors appExecutors, SchoolsApp app) {
    return new NotificationsRepository(remote, appExecutors, app);
  }
}
