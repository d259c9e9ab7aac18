/*
 * Dagger members injector for AddYoutubeFragment, created through create with two providers. Each
 * injectMembers call resolves the ViewModelsFactory for the base fragment injector first. It then
 * resolves the StaffViewModelsFactory and stores it in the fragment's factory field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class AddYoutubeFragment_MembersInjector implements MembersInjector<AddYoutubeFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffFactoryProvider;

  public AddYoutubeFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    // Only stored here. No provider is called until an injection happens.
    this.factoryProvider = factoryProvider;
    this.staffFactoryProvider = staffFactoryProvider;
  }

  public static MembersInjector<AddYoutubeFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    return new AddYoutubeFragment_MembersInjector(factoryProvider, staffFactoryProvider);
  }

  @Override
  public void injectMembers(AddYoutubeFragment instance) {
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Runs after the base injector, so the fragment-specific factory is the final write.
    injectFactory(instance, staffFactoryProvider.get());
  }

  /**
   * Static and unchecked; a null from the provider ends up in the field.
   */
  public static void injectFactory(AddYoutubeFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
