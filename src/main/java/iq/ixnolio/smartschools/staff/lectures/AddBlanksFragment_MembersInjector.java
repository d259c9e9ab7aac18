/*
 * Dagger members injector for AddBlanksFragment, built by create from two providers. injectMembers
 * pulls one value from each. The ViewModelsFactory goes to the base fragment injector, and the
 * StaffViewModelsFactory is stored in the fragment's viewModelsFactory field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class AddBlanksFragment_MembersInjector implements MembersInjector<AddBlanksFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  /**
   * Supplies the staff-specific factory. get() is called once for each injectMembers call.
   */
  private final Provider<StaffViewModelsFactory> viewModelsFactoryProvider;

  public AddBlanksFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<AddBlanksFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    return new AddBlanksFragment_MembersInjector(factoryProvider, viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(AddBlanksFragment instance) {
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  /**
   * Static setter that injectMembers calls after the base injection. It writes the field directly
   * and does not check the value.
   */
  public static void injectViewModelsFactory(AddBlanksFragment instance,
      StaffViewModelsFactory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
