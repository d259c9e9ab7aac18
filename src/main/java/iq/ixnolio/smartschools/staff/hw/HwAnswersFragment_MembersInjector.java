package iq.ixnolio.smartschools.staff.hw;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

/**
 * Dagger injector for HwAnswersFragment. The ListFragment setter fills the shared
 * ViewModelsFactory, and this class fills the StaffViewModelsFactory.
 */
public final class HwAnswersFragment_MembersInjector implements MembersInjector<HwAnswersFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider;

  public HwAnswersFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffViewModelsFactoryProvider = staffViewModelsFactoryProvider;
  }

  public static MembersInjector<HwAnswersFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    return new HwAnswersFragment_MembersInjector(factoryProvider, staffViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(HwAnswersFragment instance) {
    // The class-qualified calls pick which injector's injectFactory runs. Both setters write a
    // field named factory.
    ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    HwAnswersFragment_MembersInjector.injectFactory(instance, staffViewModelsFactoryProvider.get());
  }

  /**
   * Because instance is typed as HwAnswersFragment, this assignment writes HwAnswersFragment's
   * factory field.
   */
  public static void injectFactory(HwAnswersFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
