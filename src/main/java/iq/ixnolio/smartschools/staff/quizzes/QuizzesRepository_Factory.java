/*
 * Dagger factory that produces a QuizzesRepository from three providers: the remote staff service,
 * the app executors and the application object. create only stores the providers, so nothing is
 * resolved until get is called. Each get then asks every provider once and hands the values, in
 * constructor order, to newInstance, which builds a new repository.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.staff.StaffRemote;

import javax.inject.Provider;

public final class QuizzesRepository_Factory implements Factory<QuizzesRepository> {
  private final Provider<StaffRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public QuizzesRepository_Factory(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public QuizzesRepository get() {
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static QuizzesRepository_Factory create(Provider<StaffRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new QuizzesRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  /**
   * Builds the repository straight from dependencies that are already resolved, without going
   * through providers.
   */
  public static QuizzesRepository newInstance(StaffRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new QuizzesRepository(remote, appExecutors, schoolsApp);
  }
}
