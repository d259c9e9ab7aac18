/*
 * Fills a LibraryFragment using one ViewModelsFactory provider for two destinations: the
 * base-package ListFragment injector and the fragment's factory field.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class LibraryFragment_MembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  public LibraryFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LibraryFragment> create(
      Provider<ViewModelsFactory> factoryProvider) {
    return new LibraryFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // get() is called once per destination, so whether both calls return the same object depends
    // on the provider.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(LibraryFragment instance, ViewModelsFactory factory) {
    // This factory field is typed ViewModelsFactory, unlike the StViewModelsFactory fields set by
    // several siblings in this package.
    instance.factory = factory;
  }
}
