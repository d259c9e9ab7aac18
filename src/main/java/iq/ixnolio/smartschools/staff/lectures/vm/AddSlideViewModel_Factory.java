/*
 * Creates AddSlideViewModel for Dagger. It keeps providers for Session and LecturesRepository, and
 * each get() pulls one value from each and passes both to the constructor through newInstance().
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;

import javax.inject.Provider;

public final class AddSlideViewModel_Factory implements Factory<AddSlideViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<LecturesRepository> repositoryProvider;

  public AddSlideViewModel_Factory(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddSlideViewModel get() {
    // The providers are asked at get() time, not when the factory is built, so each new ViewModel
    // gets whatever Session and repository the graph supplies at that moment.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static AddSlideViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    return new AddSlideViewModel_Factory(sessionProvider, repositoryProvider);
  }

  public static AddSlideViewModel newInstance(Session session, LecturesRepository repository) {
    return new AddSlideViewModel(session, repository);
  }
}
