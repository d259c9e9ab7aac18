/*
 * Sets the ViewModelsFactory field on a ListFragment of any element type, taking a new value from
 * the provider on every injectMembers call and assigning it through the static injectFactory.
 */
package iq.ixnolio.smartschools;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ListFragment_MembersInjector<T> implements MembersInjector<ListFragment<T>> {
  private final Provider<ViewModelsFactory> factoryProvider;

  public ListFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  /**
   * T is picked by the caller and never used in the body, so one injector shape serves every
   * ListFragment element type.
   */
  public static <T> MembersInjector<ListFragment<T>> create(
      Provider<ViewModelsFactory> factoryProvider) {
    return new ListFragment_MembersInjector<T>(factoryProvider);
  }

  @Override
  public void injectMembers(ListFragment<T> instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static <T> void injectFactory(ListFragment<T> instance, ViewModelsFactory factory) {
    instance.factory = factory;
  }
}
