/*
 * Dagger members injector for LectureBlanksResultsFragment with a single ViewModelsFactory
 * provider. Each injectMembers call takes one value from it and hands it to the list fragment's
 * injector. No field of this fragment type is assigned here directly.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class LectureBlanksResultsFragment_MembersInjector implements MembersInjector<LectureBlanksResultsFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  public LectureBlanksResultsFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LectureBlanksResultsFragment> create(
      Provider<ViewModelsFactory> factoryProvider) {
    return new LectureBlanksResultsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LectureBlanksResultsFragment instance) {
    // The only dependency is routed through ListFragment_MembersInjector, and get() runs on each
    // call.
    ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
