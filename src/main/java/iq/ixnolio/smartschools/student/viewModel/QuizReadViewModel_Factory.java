/*
 * Supplies QuizReadViewModel instances to Dagger, taking a Session and a QuizzesRepository from
 * their providers.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.QuizzesRepository;

import javax.inject.Provider;

public final class QuizReadViewModel_Factory implements Factory<QuizReadViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<QuizzesRepository> repositoryProvider;

  public QuizReadViewModel_Factory(Provider<Session> sessionProvider,
      Provider<QuizzesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads both providers each time, so no view model is reused between calls.
   */
  @Override
  public QuizReadViewModel get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  /**
   * Keeps the providers unresolved until get is called.
   */
  public static QuizReadViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<QuizzesRepository> repositoryProvider) {
    return new QuizReadViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Builds the view model from dependencies the caller has already resolved, skipping the
   * providers.
   */
  public static QuizReadViewModel newInstance(Session session, QuizzesRepository repository) {
    return new QuizReadViewModel(session, repository);
  }
}
