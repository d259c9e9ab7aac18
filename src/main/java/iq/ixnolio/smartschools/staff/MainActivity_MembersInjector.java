/*
 * Fills the injected fields of the staff MainActivity. It holds one provider per dependency, and
 * injectMembers reads each provider once and passes the value to the BaseActivity injection
 * helpers, since all four fields belong to the base activity. They are set in a fixed order:
 * shared preferences, application object, view-model factory, then the fragment injector. The
 * static create method is an alternative to calling the constructor.
 */
package iq.ixnolio.smartschools.staff;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.activities.BaseActivity_MembersInjector;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<ViewModelsFactory> factoryProvider;

  /**
   * Supplies the DispatchingAndroidInjector that dagger.android uses to inject fragments hosted by
   * this activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<ViewModelsFactory> factoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.schoolsAppProvider = schoolsAppProvider;
    this.factoryProvider = factoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<ViewModelsFactory> factoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    return new MainActivity_MembersInjector(sharedPreferencesProvider, schoolsAppProvider, factoryProvider, androidInjectorProvider);
  }

  /**
   * Each provider is queried afresh per call, so two activities injected by the same injector may
   * get different instances unless a provider returns a shared one.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectSchoolsApp(instance, schoolsAppProvider.get());
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
