/*
 * Builds EMViewModel objects for Dagger from providers of the exams repository, the class-courses
 * repository and the session. The constructor only stores the providers, and get() pulls one value
 * from each and passes them to newInstance, which calls the view model constructor.
 */
package iq.ixnolio.smartschools.staff.exams_marks.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.exams_marks.repo.EMRepository;
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository;

import javax.inject.Provider;

public final class EMViewModel_Factory implements Factory<EMViewModel> {
  private final Provider<EMRepository> repoProvider;

  private final Provider<ClassCoursesRepository> classesRepoProvider;

  private final Provider<Session> sessionProvider;

  public EMViewModel_Factory(Provider<EMRepository> repoProvider,
      Provider<ClassCoursesRepository> classesRepoProvider, Provider<Session> sessionProvider) {
    this.repoProvider = repoProvider;
    this.classesRepoProvider = classesRepoProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public EMViewModel get() {
    // Each call asks every provider again, so whether the repositories are shared depends on their
    // scoping.
    return newInstance(repoProvider.get(), classesRepoProvider.get(), sessionProvider.get());
  }

  public static EMViewModel_Factory create(Provider<EMRepository> repoProvider,
      Provider<ClassCoursesRepository> classesRepoProvider, Provider<Session> sessionProvider) {
    return new EMViewModel_Factory(repoProvider, classesRepoProvider, sessionProvider);
  }

  /**
   * Lets callers build the view model directly with ready dependencies, bypassing the providers.
   */
  public static EMViewModel newInstance(EMRepository repo, ClassCoursesRepository classesRepo,
      Session session) {
    return new EMViewModel(repo, classesRepo, session);
  }
}
