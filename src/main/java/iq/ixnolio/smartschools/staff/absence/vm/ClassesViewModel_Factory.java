/*
 * Builds ClassesViewModel instances for Dagger, holding one provider each for AttendanceRepo and
 * Session. Every get() call pulls a value from both providers and passes them to the constructor.
 * create only wraps the given providers, and newInstance builds straight from values that are
 * already resolved.
 */
package iq.ixnolio.smartschools.staff.absence.vm;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.staff.repo.AttendanceRepo;

import javax.inject.Provider;

public final class ClassesViewModel_Factory implements Factory<ClassesViewModel> {
  private final Provider<AttendanceRepo> repoProvider;

  private final Provider<Session> sessionProvider;

  public ClassesViewModel_Factory(Provider<AttendanceRepo> repoProvider,
      Provider<Session> sessionProvider) {
    this.repoProvider = repoProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ClassesViewModel get() {
    // The repo is resolved before the session, matching the order of ClassesViewModel's
    // constructor arguments.
    return newInstance(repoProvider.get(), sessionProvider.get());
  }

  public static ClassesViewModel_Factory create(Provider<AttendanceRepo> repoProvider,
      Provider<Session> sessionProvider) {
    return new ClassesViewModel_Factory(repoProvider, sessionProvider);
  }

  public static ClassesViewModel newInstance(AttendanceRepo repo, Session session) {
    return new ClassesViewModel(repo, session);
  }
}
