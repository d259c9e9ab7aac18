/*
 * Dagger factory that builds MessagingViewModel from four providers. Each get call reads every
 * provider once and passes the values straight to the constructor in the order session,
 * application, repository, executors.
 */
package iq.ixnolio.smartschools.student.viewModel;

import android.app.Application;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.MessagesRepository;

import javax.inject.Provider;

public final class MessagingViewModel_Factory implements Factory<MessagingViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<MessagesRepository> repositoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public MessagingViewModel_Factory(Provider<Session> sessionProvider,
      Provider<Application> applicationProvider, Provider<MessagesRepository> repositoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.sessionProvider = sessionProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Every provider is asked anew on each call, so each call returns a new view model, and the
   * providers' own scoping decides whether dependencies are shared.
   */
  @Override
  public MessagingViewModel get() {
    return newInstance(sessionProvider.get(), applicationProvider.get(), repositoryProvider.get(), appExecutorsProvider.get());
  }

  public static MessagingViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<Application> applicationProvider, Provider<MessagesRepository> repositoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new MessagingViewModel_Factory(sessionProvider, applicationProvider, repositoryProvider, appExecutorsProvider);
  }

  /**
   * Builds the view model directly from given instances without going through providers; get
   * delegates to it.
   */
  public static MessagingViewModel newInstance(Session session, Application application,
      MessagesRepository repository, AppExecutors appExecutors) {
    return new MessagingViewModel(session, application, repository, appExecutors);
  }
}
