/*
 * Builds AddYoutubeViewModel for Dagger. The factory stores providers for Session and
 * LecturesRepository, and every get() takes one value from each and passes them to the constructor
 * via newInstance().
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;

import javax.inject.Provider;

public final class AddYoutubeViewModel_Factory implements Factory<AddYoutubeViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<LecturesRepository> repositoryProvider;

  public AddYoutubeViewModel_Factory(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddYoutubeViewModel get() {
    // Dependencies are pulled from the providers on each get() rather than captured once, so every
    // instance receives what the graph currently provides for Session and LecturesRepository.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static AddYoutubeViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    return new AddYoutubeViewModel_Factory(sessionProvider, repositoryProvider);
  }

  public static AddYoutubeViewModel newInstance(Session session, LecturesRepository repository) {
    return new AddYoutubeViewModel(session, repository);
  }
}
