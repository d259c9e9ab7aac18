/*
 * Sets a SchoolCalendarFragment's general and student view-model factories for Dagger from two
 * stored providers. injectMembers gives the ViewModelsFactory to the root package's ListFragment
 * injector, then the StViewModelsFactory to this package's ListFragment injector. Nothing is set
 * until injectMembers is called.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class SchoolCalendarFragment_MembersInjector implements MembersInjector<SchoolCalendarFragment> {
  private final Provider<ViewModelsFactory> viewModelsFactoryProvider;

  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public SchoolCalendarFragment_MembersInjector(
      Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<SchoolCalendarFragment> create(
      Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new SchoolCalendarFragment_MembersInjector(viewModelsFactoryProvider, stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(SchoolCalendarFragment instance) {
    // An exception from either provider stops injection partway. The student factory is then left
    // unset, even if the general one was already written.
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, viewModelsFactoryProvider.get());
    iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, stViewModelsFactoryProvider.get());
  }
}
