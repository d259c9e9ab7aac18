/*
 * Injects an ArticlesFragment with two factories. A ViewModelsFactory is passed to the
 * base-package ListFragment injector, and an StViewModelsFactory is stored in the fragment's own
 * factory field. Both providers are fixed at construction, and each is asked once per
 * injectMembers call.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class ArticlesFragment_MembersInjector implements MembersInjector<ArticlesFragment> {
  private final Provider<ViewModelsFactory> factoryProvider;

  private final Provider<StViewModelsFactory> stFactoryProvider;

  public ArticlesFragment_MembersInjector(Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.stFactoryProvider = stFactoryProvider;
  }

  public static MembersInjector<ArticlesFragment> create(
      Provider<ViewModelsFactory> factoryProvider,
      Provider<StViewModelsFactory> stFactoryProvider) {
    return new ArticlesFragment_MembersInjector(factoryProvider, stFactoryProvider);
  }

  @Override
  public void injectMembers(ArticlesFragment instance) {
    // The base-package setter runs first, and the StViewModelsFactory assignment follows it.
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectFactory(instance, stFactoryProvider.get());
  }

  public static void injectFactory(ArticlesFragment instance, StViewModelsFactory factory) {
    // The factory field must be visible from this package. A null instance throws
    // NullPointerException here.
    instance.factory = factory;
  }
}
