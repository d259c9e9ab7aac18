/*
 * Hands AppModule.provideWorkerFactory a WorkerSubComponents.Builder from the stored provider and
 * returns the WorkerFactory it produces, with get delegating to provideInstance and then to the
 * checked proxy.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkerFactoryFactory implements Factory<WorkerFactory> {
  private final AppModule module;

  /**
   * Builder provider for the worker subcomponents; resolved once per get.
   */
  private final Provider<WorkerSubComponents.Builder> builderProvider;

  public AppModule_ProvideWorkerFactoryFactory(AppModule module,
      Provider<WorkerSubComponents.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public WorkerFactory get() {
    return provideInstance(module, builderProvider);
  }

  public static WorkerFactory provideInstance(AppModule module,
      Provider<WorkerSubComponents.Builder> builderProvider) {
    return proxyProvideWorkerFactory(module, builderProvider.get());
  }

  public static AppModule_ProvideWorkerFactoryFactory create(AppModule module,
      Provider<WorkerSubComponents.Builder> builderProvider) {
    return new AppModule_ProvideWorkerFactoryFactory(module, builderProvider);
  }

  public static WorkerFactory proxyProvideWorkerFactory(AppModule instance,
      WorkerSubComponents.Builder builder) {
    // Null from provideWorkerFactory is not allowed and raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideWorkerFactory(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
