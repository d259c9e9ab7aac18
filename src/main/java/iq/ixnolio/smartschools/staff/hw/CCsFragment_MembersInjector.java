package iq.ixnolio.smartschools.staff.hw;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

/**
 * Dagger injector for CCsFragment. The ListFragment setter fills the shared ViewModelsFactory, and
 * this class fills the StaffViewModelsFactory.
 */
public final class CCsFragment_MembersInjector implements MembersInjector<CCsFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider;

  public CCsFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffViewModelsFactoryProvider = staffViewModelsFactoryProvider;
  }

  public static MembersInjector<CCsFragment> create(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    return new CCsFragment_MembersInjector(factoryProvider, staffViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(CCsFragment instance) {
    // The class-qualified calls pick which injector's injectFactory runs. Both setters write a
    // field named factory.
    ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    CCsFragment_MembersInjector.injectFactory(instance, staffViewModelsFactoryProvider.get());
  }

  /**
   * Because instance is typed as CCsFragment, this assignment writes CCsFragment's factory field.
   */
  public static void injectFactory(CCsFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
