/*
 * Gives an InfoFragment a ViewModelsFactory in baseFactory and an StViewModelsFactory in factory,
 * each through its own static setter. The constructor takes the base provider first, the opposite
 * of HomeworksFragment_MembersInjector, so positional arguments must follow this class's
 * signature.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<ViewModelsFactory> baseFactoryProvider;

  private final Provider<StViewModelsFactory> factoryProvider;

  public InfoFragment_MembersInjector(Provider<ViewModelsFactory> baseFactoryProvider,
      Provider<StViewModelsFactory> factoryProvider) {
    this.baseFactoryProvider = baseFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<ViewModelsFactory> baseFactoryProvider,
      Provider<StViewModelsFactory> factoryProvider) {
    return new InfoFragment_MembersInjector(baseFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // baseFactory is filled before factory, and each provider is asked once per call.
    injectBaseFactory(instance, baseFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectBaseFactory(InfoFragment instance, ViewModelsFactory baseFactory) {
    instance.baseFactory = baseFactory;
  }

  /**
   * Can also be used on its own to replace only factory, leaving baseFactory untouched.
   */
  public static void injectFactory(InfoFragment instance, StViewModelsFactory factory) {
    instance.factory = factory;
  }
}
