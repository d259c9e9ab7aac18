/*
 * Sets the two view-model factories of a MarksCoursesFragment for Dagger, using one provider per
 * factory kept in final fields. Each injectMembers call asks both providers for a value. It hands
 * the ViewModelsFactory to the static setter of the root package's ListFragment injector, then the
 * StViewModelsFactory to the setter of this package's ListFragment injector.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class MarksCoursesFragment_MembersInjector implements MembersInjector<MarksCoursesFragment> {
  private final Provider<ViewModelsFactory> viewModelsFactoryProvider;

  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public MarksCoursesFragment_MembersInjector(Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<MarksCoursesFragment> create(
      Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new MarksCoursesFragment_MembersInjector(viewModelsFactoryProvider, stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(MarksCoursesFragment instance) {
    // The providers are read on each call, not at construction, so every fragment instance gets
    // whatever each provider returns at that moment.
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, viewModelsFactoryProvider.get());
    iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, stViewModelsFactoryProvider.get());
  }
}
