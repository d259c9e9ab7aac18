/*
 * Fills the factory field of an already constructed BaseFragment: injectMembers draws one
 * ViewModelsFactory from the provider per call and passes it to the static injectFactory.
 */
package iq.ixnolio.smartschools;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<ViewModelsFactory> factoryProvider) {
    return new BaseFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Plain field assignment, so the field must be visible from this package; an earlier value is
   * simply overwritten.
   */
  public static void injectFactory(BaseFragment instance, ViewModelsFactory factory) {
    instance.factory = factory;
  }
}
