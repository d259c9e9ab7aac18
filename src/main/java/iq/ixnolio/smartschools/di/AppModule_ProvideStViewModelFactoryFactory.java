/*
 * Supplies the StViewModelsFactory by handing a StViewModelsSubComponent builder to
 * AppModule.provideStViewModelFactory. The builder is read from the stored provider at each get
 * and passed to the module, which returns the factory; construction and create only hold
 * references.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iq.ixnolio.smartschools.student.di.StViewModelsFactory;
import iq.ixnolio.smartschools.student.di.StViewModelsSubComponent;

import javax.inject.Provider;

public final class AppModule_ProvideStViewModelFactoryFactory implements Factory<StViewModelsFactory> {
  private final AppModule module;

  /**
   * Provider of the student view model subcomponent builder; read once per get.
   */
  private final Provider<StViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider;

  public AppModule_ProvideStViewModelFactoryFactory(AppModule module,
      Provider<StViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider) {
    this.module = module;
    this.viewModelsSubComponentBuilderProvider = viewModelsSubComponentBuilderProvider;
  }

  @Override
  public StViewModelsFactory get() {
    return provideInstance(module, viewModelsSubComponentBuilderProvider);
  }

  public static StViewModelsFactory provideInstance(AppModule module,
      Provider<StViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider) {
    // Resolving the builder before the module call means a failing builder provider stops the
    // chain before AppModule runs.
    return proxyProvideStViewModelFactory(module, viewModelsSubComponentBuilderProvider.get());
  }

  public static AppModule_ProvideStViewModelFactoryFactory create(AppModule module,
      Provider<StViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider) {
    return new AppModule_ProvideStViewModelFactoryFactory(module, viewModelsSubComponentBuilderProvider);
  }

  public static StViewModelsFactory proxyProvideStViewModelFactory(AppModule instance,
      StViewModelsSubComponent.Builder builder) {
    // provideStViewModelFactory is not @Nullable, so a null return throws NullPointerException
    // with this text.
    return Preconditions.checkNotNull(instance.provideStViewModelFactory(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
