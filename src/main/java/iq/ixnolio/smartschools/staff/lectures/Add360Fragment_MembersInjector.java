/*
 * Dagger members injector that fills the factory dependencies of an Add360Fragment after the
 * fragment has been created. create wraps two providers, and each injectMembers call takes one
 * value from each provider. The ViewModelsFactory is handed to the base fragment's injector first,
 * and only then is the StaffViewModelsFactory written into the fragment's own factory field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class Add360Fragment_MembersInjector implements MembersInjector<Add360Fragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffFactoryProvider;

  public Add360Fragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffFactoryProvider = staffFactoryProvider;
  }

  public static MembersInjector<Add360Fragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    return new Add360Fragment_MembersInjector(factoryProvider, staffFactoryProvider);
  }

  @Override
  public void injectMembers(Add360Fragment instance) {
    // A new get() runs on every injection. Whether two fragments share a factory instance
    // therefore depends on how the provider is bound, not on this class.
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectFactory(instance, staffFactoryProvider.get());
  }

  /**
   * The field is written directly, so it must be visible from this package. The method is static,
   * so injectMembers and any other caller can set the field without an injector instance.
   */
  public static void injectFactory(Add360Fragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
