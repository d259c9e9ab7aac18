/*
 * Dagger Factory that builds HwRepository from three providers: get pulls a StudentRemote, an
 * AppExecutors and a SchoolsApp from them and passes them through newInstance to the HwRepository
 * constructor.
 */
package iq.ixnolio.smartschools.student.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.student.source.StudentRemote;

import javax.inject.Provider;

public final class HwRepository_Factory implements Factory<HwRepository> {
  private final Provider<StudentRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public HwRepository_Factory(Provider<StudentRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public HwRepository get() {
    // Each call asks every provider again and constructs a new HwRepository, so whether one
    // instance is shared depends on how callers hold this factory.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  /**
   * create only stores the providers, and nothing is resolved until get is called.
   */
  public static HwRepository_Factory create(Provider<StudentRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new HwRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  public static HwRepository newInstance(StudentRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new HwRepository(remote, appExecutors, schoolsApp);
  }
}
