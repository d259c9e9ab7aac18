/*
 * Dagger members injector for AddPDFFragment. Its injectMembers draws a ViewModelsFactory and a
 * StaffViewModelsFactory from the two providers set at construction. It passes the first to the
 * base fragment injector and then writes the second into the fragment's factory field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class AddPDFFragment_MembersInjector implements MembersInjector<AddPDFFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffFactoryProvider;

  public AddPDFFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    // The providers are only stored here. No value is requested until injectMembers runs.
    this.factoryProvider = factoryProvider;
    this.staffFactoryProvider = staffFactoryProvider;
  }

  public static MembersInjector<AddPDFFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    return new AddPDFFragment_MembersInjector(factoryProvider, staffFactoryProvider);
  }

  @Override
  public void injectMembers(AddPDFFragment instance) {
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Runs after the base injection, so the staff factory is the last value written.
    injectFactory(instance, staffFactoryProvider.get());
  }

  /**
   * A direct field write with no validation.
   */
  public static void injectFactory(AddPDFFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
