/*
 * Dagger factory for NotificationsViewModel. Each get resolves the session and a
 * NotificationsRepository from their providers and builds a new view model from them.
 */
package iq.ixnolio.smartschools.staff.notifications.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.notifications.repository.NotificationsRepository;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<NotificationsRepository> repositoryProvider;

  public NotificationsViewModel_Factory(Provider<Session> sessionProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Session comes first and the repository second, matching the NotificationsViewModel
    // constructor; if that constructor changes, this call and newInstance must change with it.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    return new NotificationsViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Builds the view model from values the caller already holds, without going through providers.
   */
  public static NotificationsViewModel newInstance(Session session,
      NotificationsRepository repository) {
    return new NotificationsViewModel(session, repository);
  }
}
