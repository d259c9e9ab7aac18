/*
 * Supplies NotificationShowViewModel instances to Dagger by pulling a Session and a
 * NotificationsRepository from their providers.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.NotificationsRepository;

import javax.inject.Provider;

public final class NotificationShowViewModel_Factory implements Factory<NotificationShowViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<NotificationsRepository> repositoryProvider;

  public NotificationShowViewModel_Factory(Provider<Session> sessionProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call reads both providers again and builds a new view model, so nothing is cached in this
   * factory.
   */
  @Override
  public NotificationShowViewModel get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that stores the two providers without resolving them; they are read only
   * when get runs.
   */
  public static NotificationShowViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    return new NotificationShowViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * the providers.
   */
  public static NotificationShowViewModel newInstance(Session session,
      NotificationsRepository repository) {
    return new NotificationShowViewModel(session, repository);
  }
}
