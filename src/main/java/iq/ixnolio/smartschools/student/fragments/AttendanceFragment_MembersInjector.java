/*
 * Injects an AttendanceFragment by routing a ViewModelsFactory to the base-package ListFragment
 * injector. An StViewModelsFactory goes to this package's ListFragment_MembersInjector, which
 * writes the factory field the fragment inherits. Unlike some siblings, this class declares no
 * setter of its own.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class AttendanceFragment_MembersInjector implements MembersInjector<AttendanceFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StViewModelsFactory> stFactoryProvider;

  public AttendanceFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stFactoryProvider = stFactoryProvider;
  }

  public static MembersInjector<AttendanceFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    return new AttendanceFragment_MembersInjector(factoryProvider, stFactoryProvider);
  }

  @Override
  public void injectMembers(AttendanceFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // This unqualified name resolves to the same-package injector, not the qualified one above, so
    // the two calls reach different classes.
    ListFragment_MembersInjector.injectFactory(instance, stFactoryProvider.get());
  }
}
