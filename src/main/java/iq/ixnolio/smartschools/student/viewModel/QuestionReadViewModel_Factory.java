/*
 * Supplies QuestionReadViewModel instances to Dagger, resolving a Session and a QuizzesRepository
 * from their providers.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.QuizzesRepository;

import javax.inject.Provider;

public final class QuestionReadViewModel_Factory implements Factory<QuestionReadViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<QuizzesRepository> repositoryProvider;

  public QuestionReadViewModel_Factory(Provider<Session> sessionProvider,
      Provider<QuizzesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads both providers on every call, so each request gets a separate view model.
   */
  @Override
  public QuestionReadViewModel get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers unresolved; they are read only when get is called.
   */
  public static QuestionReadViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<QuizzesRepository> repositoryProvider) {
    return new QuestionReadViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved, with no providers
   * involved.
   */
  public static QuestionReadViewModel newInstance(Session session, QuizzesRepository repository) {
    return new QuestionReadViewModel(session, repository);
  }
}
