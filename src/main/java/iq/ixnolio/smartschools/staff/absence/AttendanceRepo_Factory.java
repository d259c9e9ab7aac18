/*
 * Builds AttendanceRepo instances from providers of the application, the staff remote and the
 * executors. get resolves all three providers and calls the constructor on every call, so this
 * factory keeps no instance itself. The static create and newAttendanceRepo methods offer the same
 * construction, either as a new factory over the providers or directly from ready objects.
 */
package iq.ixnolio.smartschools.staff.absence;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

public final class AttendanceRepo_Factory implements Factory<AttendanceRepo> {
  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<StaffRemote> staffRemoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public AttendanceRepo_Factory(Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> staffRemoteProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.schoolsAppProvider = schoolsAppProvider;
    this.staffRemoteProvider = staffRemoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public AttendanceRepo get() {
    return provideInstance(schoolsAppProvider, staffRemoteProvider, appExecutorsProvider);
  }

  /**
   * Each provider is asked for its value at construction time, in the constructor's argument
   * order.
   */
  public static AttendanceRepo provideInstance(Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> staffRemoteProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new AttendanceRepo(schoolsAppProvider.get(), staffRemoteProvider.get(), appExecutorsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static AttendanceRepo_Factory create(Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> staffRemoteProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new AttendanceRepo_Factory(schoolsAppProvider, staffRemoteProvider, appExecutorsProvider);
  }

  /**
   * Builds the repository directly from already resolved dependencies, without providers.
   */
  public static AttendanceRepo newAttendanceRepo(SchoolsApp schoolsApp, StaffRemote staffRemote,
      AppExecutors appExecutors) {
    return new AttendanceRepo(schoolsApp, staffRemote, appExecutors);
  }
}
