/*
 * Dagger members injector for BlanksSpyResultFragment. It holds providers for the general
 * ViewModelsFactory and the StaffViewModelsFactory. Each injectMembers call gets a value from
 * both: the first goes through the base fragment injector, and the second is stored in the
 * fragment's viewModelsFactory field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class BlanksSpyResultFragment_MembersInjector implements MembersInjector<BlanksSpyResultFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  /**
   * Queried on every injectMembers call, so two injections can receive different instances if the
   * binding is not scoped.
   */
  private final Provider<StaffViewModelsFactory> viewModelsFactoryProvider;

  public BlanksSpyResultFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<BlanksSpyResultFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> viewModelsFactoryProvider) {
    return new BlanksSpyResultFragment_MembersInjector(factoryProvider, viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(BlanksSpyResultFragment instance) {
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Follows the base injection. If the base step throws, this field stays unset.
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  /**
   * Static so injectMembers, or any caller with a fragment in hand, can set the field without an
   * injector instance.
   */
  public static void injectViewModelsFactory(BlanksSpyResultFragment instance,
      StaffViewModelsFactory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
