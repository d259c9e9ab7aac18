/*
 * Sets the single StViewModelsFactory a MessagingFragment needs for Dagger. injectMembers takes a
 * value from the stored provider and passes it to the static injectFactory, which writes it
 * straight into the fragment's factory field.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class MessagingFragment_MembersInjector implements MembersInjector<MessagingFragment> {
  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public MessagingFragment_MembersInjector(Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<MessagingFragment> create(
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new MessagingFragment_MembersInjector(stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(MessagingFragment instance) {
    injectFactory(instance, stViewModelsFactoryProvider.get());
  }

  /**
   * Being static, it can be called with any factory value without an injector instance. The direct
   * write needs the fragment's factory field to be accessible from this package.
   */
  public static void injectFactory(MessagingFragment instance, StViewModelsFactory factory) {
    instance.factory = factory;
  }
}
