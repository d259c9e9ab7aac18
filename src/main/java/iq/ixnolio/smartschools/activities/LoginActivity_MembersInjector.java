/*
 * Supplies a LoginActivity with its ViewModelsFactory after the activity exists: each
 * injectMembers call pulls one value from the provider and stores it through injectFactory.
 */
package iq.ixnolio.smartschools.activities;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelsFactory> factoryProvider;

  public LoginActivity_MembersInjector(Provider<ViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelsFactory> factoryProvider) {
    return new LoginActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Usable without a provider when the caller already holds a factory; repeated calls just replace
   * the field.
   */
  public static void injectFactory(LoginActivity instance, ViewModelsFactory factory) {
    instance.factory = factory;
  }
}
