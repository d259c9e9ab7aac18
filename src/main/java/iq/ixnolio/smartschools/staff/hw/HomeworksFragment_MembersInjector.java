package iq.ixnolio.smartschools.staff.hw;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

/**
 * Dagger injector for HomeworksFragment. The ListFragment setter fills the shared
 * ViewModelsFactory, and this class fills the StaffViewModelsFactory.
 */
public final class HomeworksFragment_MembersInjector implements MembersInjector<HomeworksFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider;

  public HomeworksFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffViewModelsFactoryProvider = staffViewModelsFactoryProvider;
  }

  public static MembersInjector<HomeworksFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffViewModelsFactoryProvider) {
    return new HomeworksFragment_MembersInjector(factoryProvider, staffViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(HomeworksFragment instance) {
    // The class-qualified calls pick which injector's injectFactory runs. Both setters write a
    // field named factory.
    ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    HomeworksFragment_MembersInjector.injectFactory(instance, staffViewModelsFactoryProvider.get());
  }

  /**
   * Because instance is typed as HomeworksFragment, this assignment writes HomeworksFragment's
   * factory field.
   */
  public static void injectFactory(HomeworksFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
