/*
 * Creates MyStudentsClassesViewModel for Dagger from a ClassCoursesRepository provider and a
 * Session provider.
 */
package iq.ixnolio.smartschools.staff.my_students.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository;

import javax.inject.Provider;

public final class MyStudentsClassesViewModel_Factory implements Factory<MyStudentsClassesViewModel> {
  private final Provider<ClassCoursesRepository> classesRepoProvider;

  private final Provider<Session> sessionProvider;

  public MyStudentsClassesViewModel_Factory(Provider<ClassCoursesRepository> classesRepoProvider,
      Provider<Session> sessionProvider) {
    this.classesRepoProvider = classesRepoProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MyStudentsClassesViewModel get() {
    // Pulls one value from each provider per call and returns a new view model every time; no
    // instance is kept between calls.
    return newInstance(classesRepoProvider.get(), sessionProvider.get());
  }

  public static MyStudentsClassesViewModel_Factory create(
      Provider<ClassCoursesRepository> classesRepoProvider, Provider<Session> sessionProvider) {
    return new MyStudentsClassesViewModel_Factory(classesRepoProvider, sessionProvider);
  }

  /**
   * Used by get() and usable on its own when the repository and session are already in hand.
   */
  public static MyStudentsClassesViewModel newInstance(ClassCoursesRepository classesRepo,
      Session session) {
    return new MyStudentsClassesViewModel(classesRepo, session);
  }
}
