/*
 * Creates StudentRatingViewModel for Dagger from providers of the students repository, the session
 * and a SavedStateHandle.
 */
package iq.ixnolio.smartschools.staff.my_students.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.my_students.MyStudentsRepository;

import javax.inject.Provider;

public final class StudentRatingViewModel_Factory implements Factory<StudentRatingViewModel> {
  private final Provider<MyStudentsRepository> repoProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StudentRatingViewModel_Factory(Provider<MyStudentsRepository> repoProvider,
      Provider<Session> sessionProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.sessionProvider = sessionProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StudentRatingViewModel get() {
    // Resolves all three providers on every call and returns a new view model each time, keeping
    // no instance.
    return newInstance(repoProvider.get(), sessionProvider.get(), savedStateHandleProvider.get());
  }

  public static StudentRatingViewModel_Factory create(
      Provider<MyStudentsRepository> repoProvider, Provider<Session> sessionProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Only captures the providers; resolution waits until get.
    return new StudentRatingViewModel_Factory(repoProvider, sessionProvider, savedStateHandleProvider);
  }

  public static StudentRatingViewModel newInstance(MyStudentsRepository repo, Session session,
      SavedStateHandle savedStateHandle) {
    // Builds straight from supplied values; get delegates here so construction lives in one place.
    return new StudentRatingViewModel(repo, session, savedStateHandle);
  }
}
