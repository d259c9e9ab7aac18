/*
 * Dagger members injector for AddSingleChoiceFragment. The constructor or create captures two
 * providers. Each injectMembers call resolves both of them, passes the ViewModelsFactory to the
 * base fragment injector, and then stores the StaffViewModelsFactory in the fragment's
 * viewModelsFactory field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class AddSingleChoiceFragment_MembersInjector implements MembersInjector<AddSingleChoiceFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  /**
   * Resolved once for each injectMembers call. If the same fragment is injected twice, the field
   * holds whatever the second call returns.
   */
  private final Provider<StaffViewModelsFactory> viewModelsFactoryProvider;

  public AddSingleChoiceFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<AddSingleChoiceFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    return new AddSingleChoiceFragment_MembersInjector(factoryProvider, viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(AddSingleChoiceFragment instance) {
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The base injection comes first, so the subclass field is set last.
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  /**
   * Public and static, so it can set the field on an existing fragment without building the
   * injector.
   */
  public static void injectViewModelsFactory(AddSingleChoiceFragment instance,
      StaffViewModelsFactory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
