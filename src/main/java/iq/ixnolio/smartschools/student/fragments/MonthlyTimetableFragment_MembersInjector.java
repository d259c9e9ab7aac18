/*
 * Gives a MonthlyTimetableFragment its general and student view-model factories for Dagger. Two
 * providers are stored at construction and are read only when injectMembers runs. The
 * ViewModelsFactory goes through the root package's ListFragment injector, then the
 * StViewModelsFactory through this package's ListFragment injector. No setter for this fragment
 * lives here.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class MonthlyTimetableFragment_MembersInjector implements MembersInjector<MonthlyTimetableFragment> {
  private final Provider<ViewModelsFactory> viewModelsFactoryProvider;

  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public MonthlyTimetableFragment_MembersInjector(
      Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<MonthlyTimetableFragment> create(
      Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new MonthlyTimetableFragment_MembersInjector(viewModelsFactoryProvider, stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(MonthlyTimetableFragment instance) {
    // If the first provider's get throws, the second setter never runs and the student factory is
    // left unset on this instance.
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, viewModelsFactoryProvider.get());
    iq.ixnolio.smartschools.student.fragments.ListFragment_MembersInjector.injectFactory(instance, stViewModelsFactoryProvider.get());
  }
}
