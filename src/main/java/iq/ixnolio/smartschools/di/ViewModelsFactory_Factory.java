/*
 * Dagger factory for ViewModelsFactory. It keeps a provider of ViewModelsSubComponent, and on each
 * request it resolves the subcomponent and passes it to the ViewModelsFactory constructor. create
 * wraps a provider, and newViewModelsFactory serves callers that already hold a subcomponent.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelsFactory_Factory implements Factory<ViewModelsFactory> {
  private final Provider<ViewModelsSubComponent> viewModelsSubComponentProvider;

  public ViewModelsFactory_Factory(
      Provider<ViewModelsSubComponent> viewModelsSubComponentProvider) {
    this.viewModelsSubComponentProvider = viewModelsSubComponentProvider;
  }

  /**
   * Builds a new ViewModelsFactory on every call, because provideInstance constructs one each time
   * and caches nothing.
   */
  @Override
  public ViewModelsFactory get() {
    return provideInstance(viewModelsSubComponentProvider);
  }

  public static ViewModelsFactory provideInstance(
      Provider<ViewModelsSubComponent> viewModelsSubComponentProvider) {
    return new ViewModelsFactory(viewModelsSubComponentProvider.get());
  }

  public static ViewModelsFactory_Factory create(
      Provider<ViewModelsSubComponent> viewModelsSubComponentProvider) {
    return new ViewModelsFactory_Factory(viewModelsSubComponentProvider);
  }

  public static ViewModelsFactory newViewModelsFactory(ViewModelsSubComponent viewModelsSubComponent) {
    return new ViewModelsFactory(viewModelsSubComponent);
  }
}
