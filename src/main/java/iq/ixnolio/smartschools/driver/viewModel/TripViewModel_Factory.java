/*
 * Dagger factory for TripViewModel that keeps providers for the driver repository, the session and
 * the SharedPreferences. get pulls one value from each provider on every call and hands them to
 * newInstance, which calls the constructor in the order repository, session, preferences.
 */
package iq.ixnolio.smartschools.driver.viewModel;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import iq.ixnolio.smartschools.driver.repo.DriverRepository;
import iq.ixnolio.smartschools.model.Session;

import javax.inject.Provider;

public final class TripViewModel_Factory implements Factory<TripViewModel> {
  private final Provider<DriverRepository> repoProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TripViewModel_Factory(Provider<DriverRepository> repoProvider,
      Provider<Session> sessionProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.repoProvider = repoProvider;
    this.sessionProvider = sessionProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TripViewModel get() {
    // Each call asks all three providers again and builds a new view model, so two calls give two
    // separate instances.
    return newInstance(repoProvider.get(), sessionProvider.get(), sharedPreferencesProvider.get());
  }

  public static TripViewModel_Factory create(Provider<DriverRepository> repoProvider,
      Provider<Session> sessionProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TripViewModel_Factory(repoProvider, sessionProvider, sharedPreferencesProvider);
  }

  /**
   * Static so callers that already hold the three dependencies can build the view model without a
   * factory instance.
   */
  public static TripViewModel newInstance(DriverRepository repo, Session session,
      SharedPreferences sharedPreferences) {
    return new TripViewModel(repo, session, sharedPreferences);
  }
}
