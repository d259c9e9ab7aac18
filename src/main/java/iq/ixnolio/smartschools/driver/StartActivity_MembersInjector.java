/*
 * Dagger members injector for StartActivity. It fills the four members StartActivity inherits from
 * BaseActivity (shared preferences, the app instance, the ViewModelsFactory and the fragment
 * dispatching injector) by passing each to the matching static method on
 * BaseActivity_MembersInjector. StartActivity declares no injected members of its own, so these
 * four are all it sets.
 */
package iq.ixnolio.smartschools.driver;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.activities.BaseActivity_MembersInjector;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public StartActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<ViewModelsFactory> factoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.schoolsAppProvider = schoolsAppProvider;
    this.factoryProvider = factoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static entry point the component uses to build the injector from its four providers.
   */
  public static MembersInjector<StartActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<ViewModelsFactory> factoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    return new StartActivity_MembersInjector(sharedPreferencesProvider, schoolsAppProvider, factoryProvider, androidInjectorProvider);
  }

  /**
   * Calls get on each provider once per injection, in the order shown, so unscoped bindings give
   * every activity instance fresh objects.
   */
  @Override
  public void injectMembers(StartActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectSchoolsApp(instance, schoolsAppProvider.get());
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
