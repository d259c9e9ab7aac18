/*
 * Dagger factory for ClassCoursesRepository: create only keeps providers for the remote staff
 * service, the executors and the application. Each get resolves all three and hands them to
 * newInstance, so every call builds a new repository.
 */
package iq.ixnolio.smartschools.staff.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassCoursesRepository_Factory implements Factory<ClassCoursesRepository> {
  private final Provider<StaffRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public ClassCoursesRepository_Factory(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public ClassCoursesRepository get() {
    // Provider order matches the constructor: remote, executors, application.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static ClassCoursesRepository_Factory create(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new ClassCoursesRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  // Static path that builds the repository from dependencies already resolved, without going
  // through providers.
  public static ClassCoursesRepository newInstance(StaffRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new ClassCoursesRepository(remote, appExecutors, schoolsApp);
  }
}
