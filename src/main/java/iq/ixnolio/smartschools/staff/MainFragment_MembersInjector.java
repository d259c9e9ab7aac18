/*
 * Injects the staff MainFragment's single dependency, a ViewModelsFactory, by writing it straight
 * into the fragment's factory field.
 */
package iq.ixnolio.smartschools.staff;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  public MainFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<ViewModelsFactory> factoryProvider) {
    return new MainFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it assigns without a null check, so
   * a null factory is stored as given.
   */
  public static void injectFactory(MainFragment instance, ViewModelsFactory factory) {
    instance.factory = factory;
  }
}
