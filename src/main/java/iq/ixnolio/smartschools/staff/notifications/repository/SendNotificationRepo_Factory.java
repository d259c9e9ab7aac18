/*
 * Dagger factory for SendNotificationRepo. It stores providers for the executors, the application
 * and the remote service, and each get resolves all three and builds a new repo.
 */
package iq.ixnolio.smartschools.staff.notifications.repository;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

public final class SendNotificationRepo_Factory implements Factory<SendNotificationRepo> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<StaffRemote> remoteProvider;

  public SendNotificationRepo_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<StaffRemote> remoteProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public SendNotificationRepo get() {
    // The argument order here is executors, application, remote. This differs from
    // NotificationsRepository_Factory and must match the SendNotificationRepo constructor exactly.
    return newInstance(appExecutorsProvider.get(), schoolsAppProvider.get(), remoteProvider.get());
  }

  public static SendNotificationRepo_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<StaffRemote> remoteProvider) {
    return new SendNotificationRepo_Factory(appExecutorsProvider, schoolsAppProvider, remoteProvider);
  }

  /**
   * Builds a repo directly from values the caller already holds, without going through any
   * provider.
   */
  public static SendNotificationRepo newInstance(AppExecutors appExecutors, SchoolsApp schoolsApp,
      StaffRemote remote) {
    return new SendNotificationRepo(appExecutors, schoolsApp, remote);
  }
}
