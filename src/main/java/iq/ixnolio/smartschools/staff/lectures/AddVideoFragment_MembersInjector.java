/*
 * Dagger members injector for AddVideoFragment. When injectMembers runs, it requests a
 * ViewModelsFactory and a StaffViewModelsFactory from the two stored providers. It passes the
 * first to the base fragment injector and then places the second in the fragment's factory field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class AddVideoFragment_MembersInjector implements MembersInjector<AddVideoFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffFactoryProvider;

  public AddVideoFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    // These providers are captured once and reused on every later injectMembers call.
    this.factoryProvider = factoryProvider;
    this.staffFactoryProvider = staffFactoryProvider;
  }

  public static MembersInjector<AddVideoFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    return new AddVideoFragment_MembersInjector(factoryProvider, staffFactoryProvider);
  }

  @Override
  public void injectMembers(AddVideoFragment instance) {
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The second step. It only runs once the base injection has returned normally.
    injectFactory(instance, staffFactoryProvider.get());
  }

  /**
   * The field is written directly, so it must be visible from this package.
   */
  public static void injectFactory(AddVideoFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
