/*
 * Supplies MessagesRepository instances for dependency injection. It keeps one provider for each
 * constructor argument, and on each get() it pulls a value from each and passes them to the
 * constructor. Every get() therefore yields a new repository with its own refreshedPersons set.
 */
package iq.ixnolio.smartschools.student.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.source.AppRemote;

import javax.inject.Provider;

public final class MessagesRepository_Factory implements Factory<MessagesRepository> {
  private final Provider<AppRemote> remoteProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public MessagesRepository_Factory(
      Provider<AppRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public MessagesRepository get() {
    // Providers are resolved on each call, so dependencies are fetched only when a repository is
    // requested.
    return newInstance(remoteProvider.get(), appExecutorsProvider.get(), schoolsAppProvider.get());
  }

  public static MessagesRepository_Factory create(
      Provider<AppRemote> remoteProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SchoolsApp> schoolsAppProvider) {
    return new MessagesRepository_Factory(remoteProvider, appExecutorsProvider, schoolsAppProvider);
  }

  public static MessagesRepository newInstance(
      AppRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
    return new MessagesRepository(remote, appExecutors, schoolsApp);
  }
}
