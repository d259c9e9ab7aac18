/*
 * Dagger members injector for AddMultiChoiceFragment. It stores two providers given to create or
 * the constructor. On injectMembers it fetches the general ViewModelsFactory for the base fragment
 * injector and then the StaffViewModelsFactory for the fragment's viewModelsFactory field. Values
 * are fetched at injection time, not when the injector is built.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class AddMultiChoiceFragment_MembersInjector implements MembersInjector<AddMultiChoiceFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> viewModelsFactoryProvider;

  public AddMultiChoiceFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<AddMultiChoiceFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    return new AddMultiChoiceFragment_MembersInjector(factoryProvider, viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(AddMultiChoiceFragment instance) {
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // This runs second, after the base fragment fields have been handled.
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  /**
   * Static so it can be called without an injector. It stores the given factory unchanged,
   * including null.
   */
  public static void injectViewModelsFactory(AddMultiChoiceFragment instance,
      StaffViewModelsFactory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
