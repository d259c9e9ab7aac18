/*
 * Fills the viewModelsFactory field of an ArticleReadFragment from a Provider of
 * StViewModelsFactory. The provider is kept at construction and queried on every injectMembers
 * call, which then hands the result to the static setter.
 */
package iq.ixnolio.smartschools.student.fragments;

import dagger.MembersInjector;

import iq.ixnolio.smartschools.student.di.StViewModelsFactory;

import javax.inject.Provider;

public final class ArticleReadFragment_MembersInjector implements MembersInjector<ArticleReadFragment> {
  private final Provider<StViewModelsFactory> viewModelsFactoryProvider;

  public ArticleReadFragment_MembersInjector(
      Provider<StViewModelsFactory> viewModelsFactoryProvider) {
    this.viewModelsFactoryProvider = viewModelsFactoryProvider;
  }

  public static MembersInjector<ArticleReadFragment> create(
      Provider<StViewModelsFactory> viewModelsFactoryProvider) {
    return new ArticleReadFragment_MembersInjector(viewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(ArticleReadFragment instance) {
    // get() runs on each call, so every injected fragment receives whatever the provider returns
    // at that moment.
    injectViewModelsFactory(instance, viewModelsFactoryProvider.get());
  }

  public static void injectViewModelsFactory(ArticleReadFragment instance,
      StViewModelsFactory viewModelsFactory) {
    instance.viewModelsFactory = viewModelsFactory;
  }
}
