/*
 * Builds StViewModelsFactory objects from a provider of StViewModelsSubComponent. get() goes
 * through provideInstance, which asks the provider for a subcomponent and constructs a new
 * StViewModelsFactory around it. Every get() call therefore yields a separate factory object.
 */
package iq.ixnolio.smartschools.student.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StViewModelsFactory_Factory implements Factory<StViewModelsFactory> {
  private final Provider<StViewModelsSubComponent> stViewModelsSubComponentProvider;

  public StViewModelsFactory_Factory(
      Provider<StViewModelsSubComponent> stViewModelsSubComponentProvider) {
    this.stViewModelsSubComponentProvider = stViewModelsSubComponentProvider;
  }

  @Override
  public StViewModelsFactory get() {
    return provideInstance(stViewModelsSubComponentProvider);
  }

  public static StViewModelsFactory provideInstance(
      Provider<StViewModelsSubComponent> stViewModelsSubComponentProvider) {
    return new StViewModelsFactory(stViewModelsSubComponentProvider.get());
  }

  public static StViewModelsFactory_Factory create(
      Provider<StViewModelsSubComponent> stViewModelsSubComponentProvider) {
    return new StViewModelsFactory_Factory(stViewModelsSubComponentProvider);
  }

  /**
   * Takes a subcomponent that is already built and skips the provider, for callers that hold one
   * directly.
   */
  public static StViewModelsFactory newStViewModelsFactory(
      StViewModelsSubComponent stViewModelsSubComponent) {
    return new StViewModelsFactory(stViewModelsSubComponent);
  }
}
