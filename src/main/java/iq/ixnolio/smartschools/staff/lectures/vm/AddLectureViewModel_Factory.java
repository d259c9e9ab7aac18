/*
 * Creates AddLectureViewModel instances for Dagger from a LecturesRepository provider and a
 * Session provider. Unlike the sibling factories, the order here is repository first, then
 * session. get resolves both providers each time and passes the values to newInstance, while
 * create only stores the providers.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;

import javax.inject.Provider;

public final class AddLectureViewModel_Factory implements Factory<AddLectureViewModel> {
  private final Provider<LecturesRepository> repositoryProvider;

  private final Provider<Session> sessionProvider;

  public AddLectureViewModel_Factory(Provider<LecturesRepository> repositoryProvider,
      Provider<Session> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AddLectureViewModel get() {
    // Each call resolves both providers and constructs a new view model.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static AddLectureViewModel_Factory create(
      Provider<LecturesRepository> repositoryProvider, Provider<Session> sessionProvider) {
    return new AddLectureViewModel_Factory(repositoryProvider, sessionProvider);
  }

  /**
   * Repository comes before session here, matching the AddLectureViewModel constructor rather than
   * the other view models.
   */
  public static AddLectureViewModel newInstance(LecturesRepository repository, Session session) {
    return new AddLectureViewModel(repository, session);
  }
}
