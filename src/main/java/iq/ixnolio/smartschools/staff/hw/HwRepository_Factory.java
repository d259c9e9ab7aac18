/*
 * Builds HwRepository instances for Dagger from three providers, for StaffRemote, AppExecutors and
 * SchoolsApp. get asks each provider for a value and passes the three to newInstance, which calls
 * the HwRepository constructor with them unchanged. create only wraps the providers in a new
 * factory.
 */
package iq.ixnolio.smartschools.staff.hw;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

public final class HwRepository_Factory implements Factory<HwRepository> {
  private final Provider<StaffRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public HwRepository_Factory(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public HwRepository get() {
    // Each call builds a new repository. Whether the dependencies are shared between repositories
    // depends on the providers passed in.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static HwRepository_Factory create(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new HwRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  /**
   * Builds a repository from values that are already available, without going through providers.
   */
  public static HwRepository newInstance(StaffRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new HwRepository(remote, appExecutors, schoolsApp);
  }
}
