/*
 * Dagger members injector for AddLinkFragment. It is built through create from a ViewModelsFactory
 * provider and a StaffViewModelsFactory provider. injectMembers hands the first value to the base
 * fragment injector and then assigns the second to the fragment's factory field, always in that
 * order.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class AddLinkFragment_MembersInjector implements MembersInjector<AddLinkFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffFactoryProvider;

  public AddLinkFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffFactoryProvider = staffFactoryProvider;
  }

  public static MembersInjector<AddLinkFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    return new AddLinkFragment_MembersInjector(factoryProvider, staffFactoryProvider);
  }

  @Override
  public void injectMembers(AddLinkFragment instance) {
    // Both get() calls happen during injection, so a failure in either provider surfaces here. If
    // the first call fails, the staff factory is never set.
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectFactory(instance, staffFactoryProvider.get());
  }

  /**
   * The field is assigned directly and must be reachable from this package.
   */
  public static void injectFactory(AddLinkFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
