/*
 * Fills a QuizzesFragment's two factories for Dagger from two stored providers. injectMembers
 * passes a ViewModelsFactory to the root package's ListFragment injector. It then passes a
 * StViewModelsFactory to this class's own injectFactory, which writes it into the fragment's
 * factory field. Both providers are queried anew on every call.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.di.ViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class QuizzesFragment_MembersInjector implements MembersInjector<QuizzesFragment> {
  private final Provider<ViewModelsFactory> viewModelsFactoryProvider;

  private final Provider<StViewModelsFactory> stViewModelsFactoryProvider;

  public QuizzesFragment_MembersInjector(Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
    this.stViewModelsFactoryProvider = stViewModelsFactoryProvider;
  }

  public static MembersInjector<QuizzesFragment> create(
      Provider<ViewModelsFactory> viewModelsFactoryProvider,
      Provider<StViewModelsFactory> stViewModelsFactoryProvider) {
    return new QuizzesFragment_MembersInjector(viewModelsFactoryProvider, stViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(QuizzesFragment instance) {
    iq.ixnolio.smartschools.ListFragment_MembersInjector.injectFactory(instance, viewModelsFactoryProvider.get());
    injectFactory(instance, stViewModelsFactoryProvider.get());
  }

  /**
   * Direct assignment to the fragment's factory field, which must be accessible from this package.
   * A later call replaces the earlier value.
   */
  public static void injectFactory(QuizzesFragment instance, StViewModelsFactory factory) {
    instance.factory = factory;
  }
}
