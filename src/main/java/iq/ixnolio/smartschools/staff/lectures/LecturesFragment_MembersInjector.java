/*
 * Sets the dependencies of a LecturesFragment. injectMembers asks each Provider for a value,
 * passes the ViewModelsFactory to ListFragment_MembersInjector first, then stores the
 * StaffViewModelsFactory in the fragment's factory field.
 */
package iq.ixnolio.smartschools.staff.lectures;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.ListFragment_MembersInjector;
import iq.ixnolio.smartschools.di.StaffViewModelsFactory;
import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class LecturesFragment_MembersInjector implements MembersInjector<LecturesFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StaffViewModelsFactory> staffFactoryProvider;

  public LecturesFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.staffFactoryProvider = staffFactoryProvider;
  }

  /**
   * Only keeps the providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<LecturesFragment> create(Provider<ViewModelsFactory> factoryProvider,
      Provider<StaffViewModelsFactory> staffFactoryProvider) {
    return new LecturesFragment_MembersInjector(factoryProvider, staffFactoryProvider);
  }

  @Override
  public void injectMembers(LecturesFragment instance) {
    ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Unqualified, this calls this class's own static injectFactory with the staff factory, while
    // the line above hands the other factory to ListFragment's injector.
    injectFactory(instance, staffFactoryProvider.get());
  }

  public static void injectFactory(LecturesFragment instance, StaffViewModelsFactory factory) {
    instance.factory = factory;
  }
}
