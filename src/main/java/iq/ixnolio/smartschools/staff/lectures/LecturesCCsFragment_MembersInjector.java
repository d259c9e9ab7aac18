/*
 * Injects a LecturesCCsFragment's two factory dependencies after construction. injectMembers takes
 * the ViewModelsFactory from factoryProvider and hands it to ListFragment's injector, then sets
 * the fragment's own factory field to the StaffViewModelsFactory.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class LecturesCCsFragment_MembersInjector implements MembersInjector<LecturesCCsFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffFactoryProvider;

  public LecturesCCsFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffFactoryProvider = staffFactoryProvider;
  }

  public static MembersInjector<LecturesCCsFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    // Stores the providers only; nothing is fetched here.
    return new LecturesCCsFragment_MembersInjector(factoryProvider, staffFactoryProvider);
  }

  @Override
  public void injectMembers(LecturesCCsFragment instance) {
    ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The unqualified injectFactory resolves to the static method of this class, which stores the
    // staff factory, not to ListFragment_MembersInjector's method of the same name used on the
    // line above.
    injectFactory(instance, staffFactoryProvider.get());
  }

  public static void injectFactory(LecturesCCsFragment instance,
      StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
