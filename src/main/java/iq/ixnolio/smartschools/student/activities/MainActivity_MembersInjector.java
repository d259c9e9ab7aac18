/*
 * Fills the dependency fields of a MainActivity instance from five providers it holds from
 * construction onward. injectMembers hands the first four provided values to
 * BaseActivity_MembersInjector's static setters, which fill the fields MainActivity inherits. It
 * then sets MainActivity's own stViewModelFactory through injectStViewModelFactory. Each
 * provider's get() is called once per injectMembers call, so values are fetched again for every
 * activity injected.
 */
package iq.ixnolio.smartschools.student.activities;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.activities.BaseActivity_MembersInjector;
import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The five providers are final and set only in the constructor, so one injector can serve any
   * number of MainActivity instances.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SchoolsApp> schoolsAppProvider;

  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<StViewModelsFactory> stViewModelFactoryProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<ViewModelsFactory> factoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<StViewModelsFactory> stViewModelFactoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.schoolsAppProvider = schoolsAppProvider;
    this.factoryProvider = factoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.stViewModelFactoryProvider = stViewModelFactoryProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor, with the providers in the
   * same order as the constructor's parameters.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SchoolsApp> schoolsAppProvider, Provider<ViewModelsFactory> factoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<StViewModelsFactory> stViewModelFactoryProvider) {
    return new MainActivity_MembersInjector(sharedPreferencesProvider, schoolsAppProvider, factoryProvider, androidInjectorProvider, stViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Inherited fields are filled before the subclass field, so shared preferences, the app, the
    // factory and the fragment injector are already set when stViewModelFactory is assigned.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectSchoolsApp(instance, schoolsAppProvider.get());
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStViewModelFactory(instance, stViewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector object. The direct assignment
   * needs stViewModelFactory to be visible from this package, which MainActivity shares.
   */
  public static void injectStViewModelFactory(MainActivity instance,
      StViewModelsFactory stViewModelFactory) {
    instance.stViewModelFactory = stViewModelFactory;
  }
}
