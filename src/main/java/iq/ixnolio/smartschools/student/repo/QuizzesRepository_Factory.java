/*
 * Produces QuizzesRepository instances for Dagger by implementing its Factory. The three providers
 * given at construction are queried on each get(), and the StudentRemote, executors and app object
 * they return are passed through newInstance to the repository constructor.
 */
package iq.ixnolio.smartschools.student.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.student.source.StudentRemote;

import javax.inject.Provider;

public final class QuizzesRepository_Factory implements Factory<QuizzesRepository> {
  private final Provider<StudentRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public QuizzesRepository_Factory(Provider<StudentRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public QuizzesRepository get() {
    // A new repository is built on every call from fresh provider values; this class holds no
    // instance of its own.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static QuizzesRepository_Factory create(Provider<StudentRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new QuizzesRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  /**
   * Static constructor route for callers that already hold the three dependencies.
   */
  public static QuizzesRepository newInstance(StudentRemote remote, AppExecutors appExecutors,
      SchoolsApp app) {
    return new QuizzesRepository(remote, appExecutors, app);
  }
}
