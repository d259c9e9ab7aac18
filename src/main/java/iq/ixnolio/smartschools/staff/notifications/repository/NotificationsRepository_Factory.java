/*
 * Dagger factory for NotificationsRepository. It keeps one provider for each constructor
 * dependency, and each get asks every provider for a value and builds a new repository from those
 * values.
 */
package iq.ixnolio.smartschools.staff.notifications.repository;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<StaffRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public NotificationsRepository_Factory(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Providers are read in constructor order: remote, executors, application. If the repository
    // constructor changes, this call and newInstance must change with it.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get is called.
   */
  public static NotificationsRepository_Factory create(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new NotificationsRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  public static NotificationsRepository newInstance(StaffRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new NotificationsRepository(remote, appExecutors, schoolsApp);
  }
}
