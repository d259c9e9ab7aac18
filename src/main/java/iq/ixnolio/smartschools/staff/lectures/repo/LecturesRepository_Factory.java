/*
 * Builds LecturesRepository instances for Dagger from three providers: the remote API, the app
 * executors and the application object. Each get call pulls a value from every provider and passes
 * them to the constructor in that order. Whether repositories are shared therefore depends on how
 * the providers are scoped, not on this class.
 */
package iq.ixnolio.smartschools.staff.lectures.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

public final class LecturesRepository_Factory implements Factory<LecturesRepository> {
  private final Provider<StaffRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public LecturesRepository_Factory(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public LecturesRepository get() {
    // Every call constructs a new repository. This class keeps no instance between calls.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  /**
   * Only stores the providers. None of them is invoked until get runs.
   */
  public static LecturesRepository_Factory create(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new LecturesRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  /**
   * Calls the constructor directly, for use when the three dependencies are already at hand.
   */
  public static LecturesRepository newInstance(StaffRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new LecturesRepository(remote, appExecutors, schoolsApp);
  }
}
