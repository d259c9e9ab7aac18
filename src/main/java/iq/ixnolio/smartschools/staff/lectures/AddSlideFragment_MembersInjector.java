/*
 * Dagger members injector for AddSlideFragment that fills two dependencies in sequence.
 * injectMembers takes the ViewModelsFactory from its provider for the base fragment injector. It
 * then takes the StaffViewModelsFactory and assigns it to the fragment's factory field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class AddSlideFragment_MembersInjector implements MembersInjector<AddSlideFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffFactoryProvider;

  public AddSlideFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    // Only references are kept here. Provider lookups are deferred to injectMembers.
    this.factoryProvider = factoryProvider;
    this.staffFactoryProvider = staffFactoryProvider;
  }

  public static MembersInjector<AddSlideFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    return new AddSlideFragment_MembersInjector(factoryProvider, staffFactoryProvider);
  }

  @Override
  public void injectMembers(AddSlideFragment instance) {
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The staff factory is fetched after the base injection has finished. An exception from the
    // first provider stops it from being fetched at all.
    injectFactory(instance, staffFactoryProvider.get());
  }

  /**
   * Writes the field directly without checks.
   */
  public static void injectFactory(AddSlideFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
