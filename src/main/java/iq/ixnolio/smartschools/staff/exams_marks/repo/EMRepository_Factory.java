/*
 * Builds EMRepository objects for Dagger from three providers: the application, the staff remote
 * source and the app executors. The constructor only stores the providers, and get() pulls one
 * value from each and hands them to newInstance, which calls the repository constructor.
 */
package iq.ixnolio.smartschools.staff.exams_marks.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

public final class EMRepository_Factory implements Factory<EMRepository> {
  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<StaffRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public EMRepository_Factory(Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> remoteProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.schoolsAppProvider = schoolsAppProvider;
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public EMRepository get() {
    // Each call asks every provider again, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(schoolsAppProvider.get(), remoteProvider.get(), appExecutorsProvider.get());
  }

  /**
   * Nothing is resolved here; the providers are only read when get() runs.
   */
  public static EMRepository_Factory create(Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> remoteProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new EMRepository_Factory(schoolsAppProvider, remoteProvider, appExecutorsProvider);
  }

  public static EMRepository newInstance(SchoolsApp schoolsApp, StaffRemote remote,
      AppExecutors appExecutors) {
    return new EMRepository(schoolsApp, remote, appExecutors);
  }
}
