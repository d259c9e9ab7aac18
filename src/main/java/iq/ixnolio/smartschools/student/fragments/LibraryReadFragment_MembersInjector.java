/*
 * Sets only the baseFactory field of a LibraryReadFragment, taking one ViewModelsFactory from the
 * provider on each injectMembers call. It involves no StViewModelsFactory and no ListFragment
 * injector.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class LibraryReadFragment_MembersInjector implements MembersInjector<LibraryReadFragment> {
  private final Provider<ViewModelsFactory> baseFactoryProvider;

  public LibraryReadFragment_MembersInjector(Provider<ViewModelsFactory> baseFactoryProvider) {
    this.baseFactoryProvider = baseFactoryProvider;
  }

  public static MembersInjector<LibraryReadFragment> create(
      Provider<ViewModelsFactory> baseFactoryProvider) {
    return new LibraryReadFragment_MembersInjector(baseFactoryProvider);
  }

  @Override
  public void injectMembers(LibraryReadFragment instance) {
    injectBaseFactory(instance, baseFactoryProvider.get());
  }

  public static void injectBaseFactory(LibraryReadFragment instance, ViewModelsFactory baseFactory
      ) {
    // Can be called directly to assign a factory already in hand. A null instance raises
    // NullPointerException.
    instance.baseFactory = baseFactory;
  }
}
