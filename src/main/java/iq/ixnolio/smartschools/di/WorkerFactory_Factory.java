/*
 * Dagger factory for WorkerFactory. It keeps a provider of WorkerSubComponents and, on each
 * request, resolves the subcomponent and passes it to the WorkerFactory constructor. create wraps
 * a provider, and newWorkerFactory takes a subcomponent the caller already holds.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkerFactory_Factory implements Factory<WorkerFactory> {
  private final Provider<WorkerSubComponents> subComponentsProvider;

  public WorkerFactory_Factory(Provider<WorkerSubComponents> subComponentsProvider) {
    this.subComponentsProvider = subComponentsProvider;
  }

  /**
   * Each call creates a new WorkerFactory; nothing is cached.
   */
  @Override
  public WorkerFactory get() {
    return provideInstance(subComponentsProvider);
  }

  public static WorkerFactory provideInstance(
      Provider<WorkerSubComponents> subComponentsProvider) {
    return new WorkerFactory(subComponentsProvider.get());
  }

  public static WorkerFactory_Factory create(
      Provider<WorkerSubComponents> subComponentsProvider) {
    return new WorkerFactory_Factory(subComponentsProvider);
  }

  public static WorkerFactory newWorkerFactory(WorkerSubComponents subComponents) {
    return new WorkerFactory(subComponents);
  }
}
