/*
 * Dagger factory for AddHwViewModel that keeps providers for the session, the class-course
 * repository and the homework repository. Each get() pulls one value from each provider and passes
 * them to the constructor in that order. create builds the factory from providers, while
 * newInstance constructs the view model from values already at hand.
 */
package iq.ixnolio.smartschools.staff.hw.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.hw.HwRepository;
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository;

import javax.inject.Provider;

public final class AddHwViewModel_Factory implements Factory<AddHwViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<ClassCoursesRepository> repositoryProvider;

  private final Provider<HwRepository> hwRepositoryProvider;

  public AddHwViewModel_Factory(Provider<Session> sessionProvider,
      Provider<ClassCoursesRepository> repositoryProvider,
      Provider<HwRepository> hwRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.hwRepositoryProvider = hwRepositoryProvider;
  }

  @Override
  public AddHwViewModel get() {
    // Each call builds a new view model; whether the three dependencies are shared between calls
    // depends on the providers' scopes.
    return newInstance(sessionProvider.get(), repositoryProvider.get(), hwRepositoryProvider.get());
  }

  public static AddHwViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<ClassCoursesRepository> repositoryProvider,
      Provider<HwRepository> hwRepositoryProvider) {
    return new AddHwViewModel_Factory(sessionProvider, repositoryProvider, hwRepositoryProvider);
  }

  public static AddHwViewModel newInstance(Session session, ClassCoursesRepository repository,
      HwRepository hwRepository) {
    return new AddHwViewModel(session, repository, hwRepository);
  }
}
