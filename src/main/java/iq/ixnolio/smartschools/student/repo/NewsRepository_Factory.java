/*
 * Builds NewsRepository objects through Dagger's Factory interface. The three providers are stored
 * at construction and each get() asks them for the remote source, the executors and the app
 * object, then hands the three to the repository constructor via newInstance.
 */
package iq.ixnolio.smartschools.student.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.source.AppRemote;

import javax.inject.Provider;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<AppRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public NewsRepository_Factory(Provider<AppRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public NewsRepository get() {
    // Each call pulls new values from all three providers and constructs a new repository, so
    // nothing is cached in this factory.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static NewsRepository_Factory create(Provider<AppRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new NewsRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies.
   */
  public static NewsRepository newInstance(AppRemote remote, AppExecutors appExecutors, SchoolsApp app) {
    return new NewsRepository(remote, appExecutors, app);
  }
}
