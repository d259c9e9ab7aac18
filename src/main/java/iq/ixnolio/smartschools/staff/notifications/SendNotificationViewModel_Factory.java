/*
 * Builds SendNotificationViewModel instances for Dagger from three providers. get asks each
 * provider for an instance at call time, so every call constructs a new view model. create only
 * wraps the providers for later use. newSendNotificationViewModel skips the providers and takes
 * ready-made instances.
 */
package iq.ixnolio.smartschools.staff.notifications;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;

import javax.inject.Provider;

public final class SendNotificationViewModel_Factory implements Factory<SendNotificationViewModel> {
  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<NotificationsRepo> repoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public SendNotificationViewModel_Factory(Provider<SchoolsApp> schoolsAppProvider,
      Provider<NotificationsRepo> repoProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.schoolsAppProvider = schoolsAppProvider;
    this.repoProvider = repoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public SendNotificationViewModel get() {
    // Delegates to provideInstance, so the field providers and the static path build the object
    // the same way.
    return provideInstance(schoolsAppProvider, repoProvider, appExecutorsProvider);
  }

  public static SendNotificationViewModel provideInstance(Provider<SchoolsApp> schoolsAppProvider,
      Provider<NotificationsRepo> repoProvider, Provider<AppExecutors> appExecutorsProvider) {
    // The providers are resolved in constructor-argument order: app, repository, then executors.
    return new SendNotificationViewModel(schoolsAppProvider.get(), repoProvider.get(), appExecutorsProvider.get());
  }

  public static SendNotificationViewModel_Factory create(
      Provider<SchoolsApp> schoolsAppProvider, Provider<NotificationsRepo> repoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new SendNotificationViewModel_Factory(schoolsAppProvider, repoProvider, appExecutorsProvider);
  }

  public static SendNotificationViewModel newSendNotificationViewModel(SchoolsApp schoolsApp,
      NotificationsRepo repo, AppExecutors appExecutors) {
    return new SendNotificationViewModel(schoolsApp, repo, appExecutors);
  }
}
