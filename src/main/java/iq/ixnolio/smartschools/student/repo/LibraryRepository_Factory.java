/*
 * Dagger factory that builds a LibraryRepository from providers for AppRemote, AppExecutors and
 * SchoolsApp, which are stored at construction and resolved only when get is called.
 */
package iq.ixnolio.smartschools.student.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.source.AppRemote;

import javax.inject.Provider;

public final class LibraryRepository_Factory implements Factory<LibraryRepository> {
  private final Provider<AppRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public LibraryRepository_Factory(Provider<AppRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public LibraryRepository get() {
    // Every call resolves all three providers and constructs a new repository; reuse of one
    // instance is left to the providers' scoping.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static LibraryRepository_Factory create(Provider<AppRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<SchoolsApp> schoolsAppProvider) {
    return new LibraryRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  /**
   * Builds the repository directly from resolved dependencies, bypassing the providers.
   */
  public static LibraryRepository newInstance(AppRemote remote, AppExecutors appExecutors,
      SchoolsApp schoolsApp) {
    return new LibraryRepository(remote, appExecutors, schoolsApp);
  }
}
