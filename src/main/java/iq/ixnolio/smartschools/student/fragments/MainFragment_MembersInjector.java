/*
 * Gives a MainFragment a ViewModelsFactory in factory and an StViewModelsFactory in
 * stViewModelsFactory. Each is assigned directly by a static setter in this class. The constructor
 * keeps both providers, and injectMembers asks each once and applies them in order, with no
 * ListFragment injector involved.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public MainFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new MainFragment_MembersInjector(factoryProvider, stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Here factory holds a ViewModelsFactory, whereas in several sibling fragments a field of that
    // name holds an StViewModelsFactory.
    injectFactory(instance, factoryProvider.get());
    injectStViewModelsFactory(instance, stViewModelsFactoryProvider.get());
  }

  public static void injectFactory(MainFragment instance, ViewModelsFactory factory) {
    instance.factory = factory;
  }

  public static void injectStViewModelsFactory(MainFragment instance,
      StViewModelsFactory stViewModelsFactory) {
    // Needs a non-private field visible from this package.
    instance.stViewModelsFactory = stViewModelsFactory;
  }
}
