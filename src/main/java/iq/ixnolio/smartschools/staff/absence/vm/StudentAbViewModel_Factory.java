/*
 * Builds StudentAbViewModel instances for Dagger from three providers: Session, AttendanceRepo and
 * a SavedStateHandle. Each get() resolves all three and hands them to the constructor through
 * newInstance, which can also be called directly with resolved values. create only wraps the
 * providers.
 */
package iq.ixnolio.smartschools.staff.absence.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.repo.AttendanceRepo;

import javax.inject.Provider;

public final class StudentAbViewModel_Factory implements Factory<StudentAbViewModel> {
  private final Provider<Session> sessionProvider;

  private final Provider<AttendanceRepo> repoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StudentAbViewModel_Factory(Provider<Session> sessionProvider,
      Provider<AttendanceRepo> repoProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionProvider = sessionProvider;
    this.repoProvider = repoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StudentAbViewModel get() {
    // The argument order here must match StudentAbViewModel's constructor: session first, then
    // repo, then saved state. This is the reverse of the repo-then-session order that
    // ClassesViewModel takes, so check it when editing either factory.
    return newInstance(sessionProvider.get(), repoProvider.get(), savedStateHandleProvider.get());
  }

  public static StudentAbViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<AttendanceRepo> repoProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StudentAbViewModel_Factory(sessionProvider, repoProvider, savedStateHandleProvider);
  }

  public static StudentAbViewModel newInstance(Session session, AttendanceRepo repo,
      SavedStateHandle savedStateHandle) {
    return new StudentAbViewModel(session, repo, savedStateHandle);
  }
}
