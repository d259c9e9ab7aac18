/*
 * Dagger factory for AttendanceRepo: create only stores providers for the application, the remote
 * staff service and the executors. Each get resolves all three and passes them to newInstance,
 * giving a new repository per call.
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
    // Provider order follows the AttendanceRepo constructor, which takes the application first,
    // unlike the other repository factories; swapping arguments would not compile because the
    // types differ.
    return newInstance(schoolsAppProvider.get(), staffRemoteProvider.get(), appExecutorsProvider.get());
  }

  public static AttendanceRepo_Factory create(Provider<SchoolsApp> schoolsAppProvider,
      Provider<StaffRemote> staffRemoteProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new AttendanceRepo_Factory(schoolsAppProvider, staffRemoteProvider, appExecutorsProvider);
  }

  public static AttendanceRepo newInstance(SchoolsApp schoolsApp, StaffRemote remote,
      AppExecutors appExecutors) {
    return new AttendanceRepo(schoolsApp, remote, appExecutors);
  }
}
