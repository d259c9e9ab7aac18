/*
 * Supplies a CourseHomeworksFragment with a ViewModelsFactory, handed to the base-package
 * ListFragment injector, and an StViewModelsFactory, written to the fragment's factory field. The
 * constructor captures both providers. injectMembers asks each provider for one instance and
 * applies them in that order.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class CourseHomeworksFragment_MembersInjector implements MembersInjector<CourseHomeworksFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StViewModelsFactory> stFactoryProvider;

  public CourseHomeworksFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stFactoryProvider = stFactoryProvider;
  }

  public static MembersInjector<CourseHomeworksFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    return new CourseHomeworksFragment_MembersInjector(factoryProvider, stFactoryProvider);
  }

  @Override
  public void injectMembers(CourseHomeworksFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Calls this class's own setter, not the ListFragment one, so the field is reached through the
    // CourseHomeworksFragment type.
    injectFactory(instance, stFactoryProvider.get());
  }

  public static void injectFactory(CourseHomeworksFragment instance, StViewModelsFactory factory) {
    // Throws NullPointerException for a null instance.
    instance.factory = factory;
  }
}
