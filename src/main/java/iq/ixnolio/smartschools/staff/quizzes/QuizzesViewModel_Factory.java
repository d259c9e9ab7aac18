/*
 * Dagger factory for QuizzesViewModel: each get resolves the session and the quizzes repository
 * from their providers and passes them to newInstance, so every call yields a new view model,
 * while create just wraps the two providers.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuizzesViewModel_Factory implements Factory<QuizzesViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<QuizzesRepository> repositoryProvider;

  public QuizzesViewModel_Factory(Provider<Session> sessionProvider,
      Provider<QuizzesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuizzesViewModel get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static QuizzesViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<QuizzesRepository> repositoryProvider) {
    return new QuizzesViewModel_Factory(sessionProvider, repositoryProvider);
  }

  // Direct construction path for when both dependencies are already in hand.
  public static QuizzesViewModel newInstance(Session session, QuizzesRepository repository) {
    return new QuizzesViewModel(session, repository);
  }
}
