/*
 * Creates MyStudentsViewModel for Dagger from four providers: the students repository, the class
 * courses repository, the session and a SavedStateHandle. Each dependency is resolved at
 * construction time rather than when the factory is made.
 */
package iq.ixnolio.smartschools.staff.my_students.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRepository;
import iq.ixnolio.smartschools.staff.repo.ClassCoursesRepository;

import javax.inject.Provider;

public final class MyStudentsViewModel_Factory implements Factory<MyStudentsViewModel> {
  private final Provider<MyStudentsRepository> repoProvider;

  private final Provider<ClassCoursesRepository> classesRepoProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MyStudentsViewModel_Factory(Provider<MyStudentsRepository> repoProvider,
      Provider<ClassCoursesRepository> classesRepoProvider, Provider<Session> sessionProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.classesRepoProvider = classesRepoProvider;
    this.sessionProvider = sessionProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MyStudentsViewModel get() {
    // Each call takes one value from every provider, in constructor order, and builds a new view
    // model; no instance is stored here, so whatever the SavedStateHandle provider returns at that
    // moment goes to the new view model.
    return newInstance(repoProvider.get(), classesRepoProvider.get(), sessionProvider.get(), savedStateHandleProvider.get());
  }

  public static MyStudentsViewModel_Factory create(Provider<MyStudentsRepository> repoProvider,
      Provider<ClassCoursesRepository> classesRepoProvider, Provider<Session> sessionProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new MyStudentsViewModel_Factory(repoProvider, classesRepoProvider, sessionProvider, savedStateHandleProvider);
  }

  public static MyStudentsViewModel newInstance(MyStudentsRepository repo,
      ClassCoursesRepository classesRepo, Session session, SavedStateHandle savedStateHandle) {
    // Direct construction path that bypasses providers, for callers that already hold all four
    // dependencies.
    return new MyStudentsViewModel(repo, classesRepo, session, savedStateHandle);
  }
}
