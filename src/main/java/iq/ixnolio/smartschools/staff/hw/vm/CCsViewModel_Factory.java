/*
 * Dagger factory for CCsViewModel that holds providers for the session and the class-course
 * repository. get() pulls one value from each and builds a new view model, create wraps the
 * providers, and newInstance constructs from values already at hand.
 */
package iq.ixnolio.smartschools.staff.hw.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository;

import javax.inject.Provider;

public final class CCsViewModel_Factory implements Factory<CCsViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<ClassCoursesRepository> repositoryProvider;

  public CCsViewModel_Factory(Provider<Session> sessionProvider,
      Provider<ClassCoursesRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CCsViewModel get() {
    // Arguments follow the constructor order, session first and repository second, and every call
    // yields a new instance.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static CCsViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<ClassCoursesRepository> repositoryProvider) {
    return new CCsViewModel_Factory(sessionProvider, repositoryProvider);
  }

  public static CCsViewModel newInstance(Session session, ClassCoursesRepository repository) {
    return new CCsViewModel(session, repository);
  }
}
