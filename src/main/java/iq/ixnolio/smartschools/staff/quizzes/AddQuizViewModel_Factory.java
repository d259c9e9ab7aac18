/*
 * Builds AddQuizViewModel from a Session and a QuizzesRepository, each taken from its own
 * Provider. Unlike the no-argument factories, this one is not shared: create returns a new factory
 * each time.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;

import javax.inject.Provider;

public final class AddQuizViewModel_Factory implements Factory<AddQuizViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<QuizzesRepository> repositoryProvider;

  public AddQuizViewModel_Factory(Provider<Session> sessionProvider,
      Provider<QuizzesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calls both providers on every call rather than in the constructor, so each view model gets
   * whatever the providers return at that moment.
   */
  @Override
  public AddQuizViewModel get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static AddQuizViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<QuizzesRepository> repositoryProvider) {
    return new AddQuizViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Static, so a view model can be built from values that are already resolved, without a factory
   * instance.
   */
  public static AddQuizViewModel newInstance(Session session, QuizzesRepository repository) {
    return new AddQuizViewModel(session, repository);
  }
}
