/*
 * Dagger factory for NotificationShowViewModel. Each get resolves the session and a
 * SendNotificationRepo from their providers and builds a new view model, so repeated calls produce
 * separate instances.
 */
package iq.ixnolio.smartschools.staff.notifications.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.notifications.repository.SendNotificationRepo;

import javax.inject.Provider;

public final class NotificationShowViewModel_Factory implements Factory<NotificationShowViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<SendNotificationRepo> repositoryProvider;

  public NotificationShowViewModel_Factory(Provider<Session> sessionProvider,
      Provider<SendNotificationRepo> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationShowViewModel get() {
    // Session comes first and the repository second, the same order as the
    // NotificationShowViewModel constructor.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static NotificationShowViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<SendNotificationRepo> repositoryProvider) {
    return new NotificationShowViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Constructs the view model from ready values; both get and any direct caller go through here.
   */
  public static NotificationShowViewModel newInstance(Session session,
      SendNotificationRepo repository) {
    return new NotificationShowViewModel(session, repository);
  }
}
