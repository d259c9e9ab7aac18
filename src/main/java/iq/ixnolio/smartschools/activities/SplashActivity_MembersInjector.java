/*
 * Assigns the app and preferences fields of a SplashActivity from two Dagger providers.
 * injectMembers takes one value from each provider, the app first and then the preferences. Each
 * value is written straight into the activity's field through a matching static setter. The
 * setters can also be used alone to set a single member.
 */
package iq.ixnolio.smartschools.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.SchoolsApp;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashActivity_MembersInjector(Provider<SchoolsApp> schoolsAppProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.schoolsAppProvider = schoolsAppProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SchoolsApp> schoolsAppProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashActivity_MembersInjector(schoolsAppProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Both members are plain field assignments, so no activity code runs during injection, and
    // each provider is queried on every call.
    injectSchoolsApp(instance, schoolsAppProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSchoolsApp(SplashActivity instance, SchoolsApp schoolsApp) {
    instance.schoolsApp = schoolsApp;
  }

  public static void injectSharedPreferences(SplashActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
