/*
 * Fills the two view-model factory fields of a LectureReportsFragment after it has been built.
 * injectMembers asks each Provider for one value and assigns them in a fixed order: the
 * ViewModelsFactory goes through BaseFragment's injector first, then the StaffViewModelsFactory is
 * stored by injectTeViewModelsFactory.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.BaseFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class LectureReportsFragment_MembersInjector implements MembersInjector<LectureReportsFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> teViewModelsFactoryProvider;

  public LectureReportsFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> teViewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.teViewModelsFactoryProvider = teViewModelsFactoryProvider;
  }

  /**
   * Only wraps the two providers; neither is called until injectMembers runs.
   */
  public static MembersInjector<LectureReportsFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> teViewModelsFactoryProvider) {
    return new LectureReportsFragment_MembersInjector(factoryProvider, teViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(LectureReportsFragment instance) {
    // get() is called on every injection, so each fragment receives whatever its provider returns
    // at that moment.
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectTeViewModelsFactory(instance, teViewModelsFactoryProvider.get());
  }

  public static void injectTeViewModelsFactory(LectureReportsFragment instance,
      StaffViewModelsFactory teViewModelsFactory) {
    // Plain field write, so teViewModelsFactory must be visible from this package.
    instance.teViewModelsFactory = teViewModelsFactory;
  }
}
