/*
 * Dagger factory for QuizzesViewModel. It holds providers for the session and the quizzes
 * repository, and on each get call it takes one instance from each provider and passes them to the
 * view model's constructor. The static create and newInstance methods give the same construction
 * without a factory instance.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.repo.QuizzesRepository;

import javax.inject.Provider;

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

  public static QuizzesViewModel newInstance(Session session, QuizzesRepository repository) {
    return new QuizzesViewModel(session, repository);
  }
}
