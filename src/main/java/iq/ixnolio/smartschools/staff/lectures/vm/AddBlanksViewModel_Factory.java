/*
 * Creates AddBlanksViewModel instances for Dagger from a Session provider and a LecturesRepository
 * provider. get resolves both providers each time and hands the values to newInstance in
 * session-then-repository order. create only wraps the providers, so nothing is resolved until get
 * is called.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;

import javax.inject.Provider;

public final class AddBlanksViewModel_Factory implements Factory<AddBlanksViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<LecturesRepository> repositoryProvider;

  public AddBlanksViewModel_Factory(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBlanksViewModel get() {
    // Both providers are queried on every call, and each call returns a new view model.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static AddBlanksViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    return new AddBlanksViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Argument order must match the AddBlanksViewModel constructor: session first, then repository.
   */
  public static AddBlanksViewModel newInstance(Session session, LecturesRepository repository) {
    return new AddBlanksViewModel(session, repository);
  }
}
