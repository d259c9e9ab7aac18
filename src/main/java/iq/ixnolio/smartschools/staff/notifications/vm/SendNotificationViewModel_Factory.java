/*
 * Dagger factory for SendNotificationViewModel. It holds four providers and, on each get, resolves
 * the application, the repo, the executors and the session, then builds a new view model from
 * them.
 */
package iq.ixnolio.smartschools.staff.notifications.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.notifications.repository.SendNotificationRepo;

import javax.inject.Provider;

public final class SendNotificationViewModel_Factory implements Factory<SendNotificationViewModel> {
  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<SendNotificationRepo> repoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Session> sessionProvider;

  public SendNotificationViewModel_Factory(Provider<SchoolsApp> schoolsAppProvider,
      Provider<SendNotificationRepo> repoProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<Session> sessionProvider) {
    this.schoolsAppProvider = schoolsAppProvider;
    this.repoProvider = repoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SendNotificationViewModel get() {
    // The order here is application, repo, executors, session, and it must match the
    // SendNotificationViewModel constructor. Each provider is asked for a value on every get, so
    // the view model shares an instance with other consumers only when that provider itself
    // returns a shared one.
    return newInstance(schoolsAppProvider.get(), repoProvider.get(), appExecutorsProvider.get(), sessionProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get is called.
   */
  public static SendNotificationViewModel_Factory create(
      Provider<SchoolsApp> schoolsAppProvider, Provider<SendNotificationRepo> repoProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<Session> sessionProvider) {
    return new SendNotificationViewModel_Factory(schoolsAppProvider, repoProvider, appExecutorsProvider, sessionProvider);
  }

  /**
   * Builds the view model from values the caller already holds, skipping the providers entirely.
   */
  public static SendNotificationViewModel newInstance(SchoolsApp schoolsApp,
      SendNotificationRepo repo, AppExecutors appExecutors, Session session) {
    return new SendNotificationViewModel(schoolsApp, repo, appExecutors, session);
  }
}
