/*
 * Injects a LibraryCatsFragment from a single ViewModelsFactory provider. The provider feeds both
 * the base-package ListFragment injector and the fragment's own factory field.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class LibraryCatsFragment_MembersInjector implements MembersInjector<LibraryCatsFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  public LibraryCatsFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LibraryCatsFragment> create(
      Provider<ViewModelsFactory> factoryProvider) {
    return new LibraryCatsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LibraryCatsFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The provider is asked a second time here, so each target gets the result of its own get()
    // call rather than one fetched value.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(LibraryCatsFragment instance, ViewModelsFactory factory) {
    instance.factory = factory;
  }
}
