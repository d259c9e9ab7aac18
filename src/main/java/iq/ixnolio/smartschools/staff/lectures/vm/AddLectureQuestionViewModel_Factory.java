/*
 * Creates AddLectureQuestionViewModel instances for Dagger from a Session provider and a
 * LecturesRepository provider. Each get call resolves both providers and forwards the values to
 * newInstance. create only captures the providers, so resolution is deferred until get. Because
 * the factory keeps no view model, each call produces a new one.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.lectures.repo.LecturesRepository;

import javax.inject.Provider;

public final class AddLectureQuestionViewModel_Factory implements Factory<AddLectureQuestionViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<LecturesRepository> repositoryProvider;

  public AddLectureQuestionViewModel_Factory(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddLectureQuestionViewModel get() {
    // Both providers are consulted anew on every call.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static AddLectureQuestionViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<LecturesRepository> repositoryProvider) {
    return new AddLectureQuestionViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * The order of session, then repository, must match the AddLectureQuestionViewModel constructor.
   */
  public static AddLectureQuestionViewModel newInstance(Session session,
      LecturesRepository repository) {
    return new AddLectureQuestionViewModel(session, repository);
  }
}
