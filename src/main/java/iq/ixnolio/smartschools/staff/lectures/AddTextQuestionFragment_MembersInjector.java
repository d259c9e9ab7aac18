/*
 * Dagger members injector for AddTextQuestionFragment. It is built from a ViewModelsFactory
 * provider and a StaffViewModelsFactory provider. On injectMembers the first value goes through
 * the base fragment injector, and the second is written to the fragment's viewModelsFactory field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class AddTextQuestionFragment_MembersInjector implements MembersInjector<AddTextQuestionFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  /**
   * get() is called once on each injectMembers call. The result is not cached in the injector.
   */
  private final Provider<StaffViewModelsFactory> viewModelsFactoryProvider;

  public AddTextQuestionFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<AddTextQuestionFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    return new AddTextQuestionFragment_MembersInjector(factoryProvider, viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(AddTextQuestionFragment instance) {
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Comes after the base fragment injection, so the staff factory is assigned last.
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  /**
   * Static helper used by injectMembers. It stores the argument unchanged, null included.
   */
  public static void injectViewModelsFactory(AddTextQuestionFragment instance,
      StaffViewModelsFactory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
