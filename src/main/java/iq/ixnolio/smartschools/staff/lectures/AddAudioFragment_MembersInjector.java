/*
 * Dagger members injector for AddAudioFragment that keeps one provider for the general
 * ViewModelsFactory and one for the StaffViewModelsFactory. On each injectMembers call it draws a
 * value from both providers and writes them into the fragment. Nothing is cached here, so repeated
 * injections see whatever the providers return at that moment.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class AddAudioFragment_MembersInjector implements MembersInjector<AddAudioFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffFactoryProvider;

  public AddAudioFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffFactoryProvider = staffFactoryProvider;
  }

  public static MembersInjector<AddAudioFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    return new AddAudioFragment_MembersInjector(factoryProvider, staffFactoryProvider);
  }

  @Override
  public void injectMembers(AddAudioFragment instance) {
    // The base injector runs before the staff factory is assigned. Any code in the base path that
    // reads the staff field would still find it unset.
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectFactory(instance, staffFactoryProvider.get());
  }

  /**
   * This is a plain field write with no checks, so a null from the provider is stored as is.
   */
  public static void injectFactory(AddAudioFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
