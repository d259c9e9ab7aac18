/*
 * Dagger factory that builds a LecturesRepository from three providers for StudentRemote,
 * AppExecutors and SchoolsApp, which are held from construction and read each time get is called.
 */
package iq.ixnolio.smartschools.student.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.student.source.StudentRemote;

import javax.inject.Provider;

public final class LecturesRepository_Factory implements Factory<LecturesRepository> {
  private final Provider<StudentRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public LecturesRepository_Factory(Provider<StudentRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public LecturesRepository get() {
    // Each call asks every provider again and builds a new repository, so any sharing of instances
    // depends on how the providers themselves are scoped.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static LecturesRepository_Factory create(Provider<StudentRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new LecturesRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  /**
   * Static entry point that skips the providers and passes already-resolved dependencies straight
   * to the constructor.
   */
  public static LecturesRepository newInstance(StudentRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new LecturesRepository(remote, appExecutors, schoolsApp);
  }
}
