/*
 * Builds NotificationsRepo instances from three providers. get and provideInstance resolve each
 * provider once and pass the results to the constructor, so every call creates a new repository.
 * create wraps a set of providers in a factory, and newNotificationsRepo builds a repository from
 * objects that are already resolved.
 */
package iq.ixnolio.smartschools.staff.notifications;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

public final class NotificationsRepo_Factory implements Factory<NotificationsRepo> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<StaffRemote> remoteProvider;

  public NotificationsRepo_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> remoteProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public NotificationsRepo get() {
    // Delegates to provideInstance, so the instance method and the static path construct the
    // repository the same way.
    return provideInstance(appExecutorsProvider, schoolsAppProvider, remoteProvider);
  }

  public static NotificationsRepo provideInstance(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> remoteProvider) {
    // Providers are resolved in the constructor's argument order: executors, application, remote.
    return new NotificationsRepo(
        appExecutorsProvider.get(), schoolsAppProvider.get(), remoteProvider.get());
  }

  public static NotificationsRepo_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> remoteProvider) {
    return new NotificationsRepo_Factory(appExecutorsProvider, schoolsAppProvider, remoteProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the three collaborators.
   */
  public static NotificationsRepo newNotificationsRepo(
      AppExecutors appExecutors, SchoolsApp schoolsApp, StaffRemote remote) {
    return new NotificationsRepo(appExecutors, schoolsApp, remote);
  }
}
