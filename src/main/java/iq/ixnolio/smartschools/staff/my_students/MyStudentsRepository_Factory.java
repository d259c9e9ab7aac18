/*
 * Builds MyStudentsRepository instances for Dagger from three providers supplying the app object,
 * the staff remote and the executors.
 */
package iq.ixnolio.smartschools.staff.my_students;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

public final class MyStudentsRepository_Factory implements Factory<MyStudentsRepository> {
  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<StaffRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public MyStudentsRepository_Factory(Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> remoteProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.schoolsAppProvider = schoolsAppProvider;
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public MyStudentsRepository get() {
    // Each call reads every provider anew and builds a fresh repository; nothing is cached here,
    // so any sharing depends on how the providers were set up.
    return newInstance(schoolsAppProvider.get(), remoteProvider.get(), appExecutorsProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers.
   */
  public static MyStudentsRepository_Factory create(Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> remoteProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new MyStudentsRepository_Factory(schoolsAppProvider, remoteProvider, appExecutorsProvider);
  }

  /**
   * Constructs directly from ready values, skipping the providers; the argument order matches the
   * repository constructor.
   */
  public static MyStudentsRepository newInstance(SchoolsApp schoolsApp, StaffRemote remote,
      AppExecutors appExecutors) {
    return new MyStudentsRepository(schoolsApp, remote, appExecutors);
  }
}
