/*
 * Builds TrackingRepository instances for Dagger from two providers, for the remote and the app
 * object. get() draws both values and calls newInstance, which runs the constructor. create() only
 * stores the providers.
 */
package iq.ixnolio.smartschools.repo;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.source.AppRemote;

import javax.inject.Provider;

public final class TrackingRepository_Factory implements Factory<TrackingRepository> {
  private final Provider<AppRemote> remoteProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  public TrackingRepository_Factory(Provider<AppRemote> remoteProvider,
      Provider<SchoolsApp> schoolsAppProvider) {
    this.remoteProvider = remoteProvider;
    this.schoolsAppProvider = schoolsAppProvider;
  }

  @Override
  public TrackingRepository get() {
    // A fresh pair of provider values is requested on every get().
    return newInstance(remoteProvider.get(), schoolsAppProvider.get());
  }

  public static TrackingRepository_Factory create(Provider<AppRemote> remoteProvider,
      Provider<SchoolsApp> schoolsAppProvider) {
    return new TrackingRepository_Factory(remoteProvider, schoolsAppProvider);
  }

  public static TrackingRepository newInstance(AppRemote remote, SchoolsApp schoolsApp) {
    return new TrackingRepository(remote, schoolsApp);
  }
}
