/*
 * Injects a CourseMarksFragment without a setter of its own. The ViewModelsFactory is passed to
 * the base-package ListFragment injector, and the StViewModelsFactory to the student-package
 * ListFragment_MembersInjector, which assigns the factory field inherited from ListFragment. Each
 * provider is queried once per injectMembers call.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class CourseMarksFragment_MembersInjector implements MembersInjector<CourseMarksFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StViewModelsFactory> stFactoryProvider;

  public CourseMarksFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stFactoryProvider = stFactoryProvider;
  }

  public static MembersInjector<CourseMarksFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    return new CourseMarksFragment_MembersInjector(factoryProvider, stFactoryProvider);
  }

  @Override
  public void injectMembers(CourseMarksFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // This call accepts the fragment because the student injector's injectFactory is generic over
    // any ListFragment<T>.
    ListFragment_MembersInjector.injectFactory(instance, stFactoryProvider.get());
  }
}
