/*
 * Creates QuizResultsViewModel instances for Dagger. Each get call asks both providers again for a
 * Session and a QuizzesRepository and passes them to a new view model.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;

import javax.inject.Provider;

public final class QuizResultsViewModel_Factory implements Factory<QuizResultsViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<QuizzesRepository> repositoryProvider;

  public QuizResultsViewModel_Factory(Provider<Session> sessionProvider,
      Provider<QuizzesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuizResultsViewModel get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static QuizResultsViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<QuizzesRepository> repositoryProvider) {
    return new QuizResultsViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Calls the constructor directly with dependencies already in hand, without going through the
   * providers.
   */
  public static QuizResultsViewModel newInstance(Session session, QuizzesRepository repository) {
    return new QuizResultsViewModel(session, repository);
  }
}
