/*
 * Obtains a ViewModelsFactory, the type BaseFragment, ListFragment and LoginActivity receive
 * through their member injectors, from AppModule.provideViewModelFactory given a
 * ViewModelsSubComponent builder. get forwards the module and provider to provideInstance, which
 * fetches one builder and calls the checked proxy.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideViewModelFactoryFactory implements Factory<ViewModelsFactory> {
  private final AppModule module;

  private final Provider<ViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider;

  public AppModule_ProvideViewModelFactoryFactory(AppModule module,
      Provider<ViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider) {
    this.module = module;
    this.viewModelsSubComponentBuilderProvider = viewModelsSubComponentBuilderProvider;
  }

  @Override
  public ViewModelsFactory get() {
    return provideInstance(module, viewModelsSubComponentBuilderProvider);
  }

  public static ViewModelsFactory provideInstance(AppModule module,
      Provider<ViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider) {
    // The builder is fetched per call, so repeated get calls hand the module separate builder
    // values whenever the provider returns new ones.
    return proxyProvideViewModelFactory(module, viewModelsSubComponentBuilderProvider.get());
  }

  public static AppModule_ProvideViewModelFactoryFactory create(AppModule module,
      Provider<ViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider) {
    return new AppModule_ProvideViewModelFactoryFactory(module, viewModelsSubComponentBuilderProvider);
  }

  public static ViewModelsFactory proxyProvideViewModelFactory(AppModule instance,
      ViewModelsSubComponent.Builder builder) {
    // Throws NullPointerException with this text if the module returns null.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
