/*
 * Creates AddFileViewModel instances for Dagger from a Session provider and a LecturesRepository
 * provider. get resolves both providers on each call and passes the values to newInstance. create
 * only stores the providers and resolves nothing.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;

import javax.inject.Provider;

public final class AddFileViewModel_Factory implements Factory<AddFileViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<LecturesRepository> repositoryProvider;

  public AddFileViewModel_Factory(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddFileViewModel get() {
    // Each call yields a new view model built from fresh provider results.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static AddFileViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    return new AddFileViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Parameters follow the AddFileViewModel constructor order: session, then repository.
   */
  public static AddFileViewModel newInstance(Session session, LecturesRepository repository) {
    return new AddFileViewModel(session, repository);
  }
}
