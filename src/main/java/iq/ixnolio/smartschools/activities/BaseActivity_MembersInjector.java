/*
 * Fills the members of a BaseActivity from three Dagger providers. injectMembers takes one value
 * from each provider and passes it to a matching static setter. Two setters assign the preferences
 * and app fields directly. The third hands the UUID to the activity's setSessionUUID1 method. Each
 * static setter can also be called alone to set a single member.
 */
package iq.ixnolio.smartschools.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.SchoolsApp;

import java.util.UUID;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<UUID> uuidProvider;

  public BaseActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<UUID> uuidProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.schoolsAppProvider = schoolsAppProvider;
    this.uuidProvider = uuidProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<UUID> uuidProvider) {
    return new BaseActivity_MembersInjector(sharedPreferencesProvider, schoolsAppProvider, uuidProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSchoolsApp(instance, schoolsAppProvider.get());
    // Unlike the two fields above, the UUID goes through a method on the activity, so any logic in
    // setSessionUUID1 runs during injection, after the other two members are set.
    injectSetSessionUUID1(instance, uuidProvider.get());
  }

  public static void injectSharedPreferences(BaseActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectSchoolsApp(BaseActivity instance, SchoolsApp schoolsApp) {
    instance.schoolsApp = schoolsApp;
  }

  public static void injectSetSessionUUID1(BaseActivity instance, UUID setSessionUUID1) {
    instance.setSessionUUID1(setSessionUUID1);
  }
}
