/*
 * Dagger members injector for LecturePagesFragment that combines two factory kinds. The
 * ViewModelsFactory from the general di package goes to the base fragment injector. The
 * StViewModelsFactory from the student di package goes into the fragment's stViewModelsFactory
 * field. Both providers are resolved on each injectMembers call, always in that order.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class LecturePagesFragment_MembersInjector implements MembersInjector<LecturePagesFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  /**
   * Supplies the student-side factory rather than a staff one. Its type comes from the student di
   * package.
   */
  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public LecturePagesFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<LecturePagesFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new LecturePagesFragment_MembersInjector(factoryProvider, stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(LecturePagesFragment instance) {
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The second step, run only after the base injection completes.
    injectStViewModelsFactory(instance, stViewModelsFactoryProvider.get());
  }

  /**
   * Static setter that writes the field directly without checking the argument.
   */
  public static void injectStViewModelsFactory(LecturePagesFragment instance,
      StViewModelsFactory stViewModelsFactory) {
    instance.stViewModelsFactory = stViewModelsFactory;
  }
}
