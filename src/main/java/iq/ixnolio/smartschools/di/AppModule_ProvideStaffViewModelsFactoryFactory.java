/*
 * Yields the StaffViewModelsFactory by passing a StaffViewModelsSubComponent.Builder to
 * AppModule.provideStaffViewModelsFactory. Each get pulls the builder from the stored provider and
 * walks provideInstance then the proxy; the static provideInstance and proxy forms let a caller
 * supply its own provider or builder.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStaffViewModelsFactoryFactory implements Factory<StaffViewModelsFactory> {
  private final AppModule module;

  /**
   * Source of subcomponent builders for staff view models; only dereferenced inside
   * provideInstance.
   */
  private final Provider<StaffViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider;

  public AppModule_ProvideStaffViewModelsFactoryFactory(AppModule module,
      Provider<StaffViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider) {
    this.module = module;
    this.viewModelsSubComponentBuilderProvider = viewModelsSubComponentBuilderProvider;
  }

  @Override
  public StaffViewModelsFactory get() {
    return provideInstance(module, viewModelsSubComponentBuilderProvider);
  }

  public static StaffViewModelsFactory provideInstance(AppModule module,
      Provider<StaffViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider) {
    // One builder per call: the module receives whatever the provider returns at that moment.
    return proxyProvideStaffViewModelsFactory(module, viewModelsSubComponentBuilderProvider.get());
  }

  public static AppModule_ProvideStaffViewModelsFactoryFactory create(AppModule module,
      Provider<StaffViewModelsSubComponent.Builder> viewModelsSubComponentBuilderProvider) {
    return new AppModule_ProvideStaffViewModelsFactoryFactory(module, viewModelsSubComponentBuilderProvider);
  }

  public static StaffViewModelsFactory proxyProvideStaffViewModelsFactory(AppModule instance,
      StaffViewModelsSubComponent.Builder builder) {
    // The module result must be non-null; otherwise a NullPointerException with this text is
    // thrown.
    return Preconditions.checkNotNull(instance.provideStaffViewModelsFactory(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
