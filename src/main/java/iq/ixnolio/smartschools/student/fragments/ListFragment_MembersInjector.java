/*
 * Injects the generic student ListFragment. A ViewModelsFactory goes to the base-package
 * ListFragment injector, and an StViewModelsFactory goes into factory. Sibling injectors whose
 * fragments extend ListFragment share its static injectFactory, so changing that method affects
 * those fragments too.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class ListFragment_MembersInjector<T> implements MembersInjector<ListFragment<T>> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StViewModelsFactory> stFactoryProvider;

  public ListFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stFactoryProvider = stFactoryProvider;
  }

  public static <T> MembersInjector<ListFragment<T>> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    // T plays no part at runtime; it only ties the returned injector to ListFragment<T>.
    return new ListFragment_MembersInjector<T>(factoryProvider, stFactoryProvider);
  }

  @Override
  public void injectMembers(ListFragment<T> instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectFactory(instance, stFactoryProvider.get());
  }

  public static <T> void injectFactory(ListFragment<T> instance, StViewModelsFactory factory) {
    // Works for any T, which lets subclasses all pass through this one setter.
    instance.factory = factory;
  }
}
