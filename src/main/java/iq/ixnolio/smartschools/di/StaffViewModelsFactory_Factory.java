/*
 * Builds StaffViewModelsFactory instances from a StaffViewModelsSubComponent, either through a
 * provider on each get or directly from a subcomponent already in hand.
 */
package iq.ixnolio.smartschools.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffViewModelsFactory_Factory implements Factory<StaffViewModelsFactory> {
  /**
   * Held so the subcomponent is only requested when get runs, not at construction.
   */
  private final Provider<StaffViewModelsSubComponent> viewModelsSubComponentProvider;

  public StaffViewModelsFactory_Factory(
      Provider<StaffViewModelsSubComponent> viewModelsSubComponentProvider) {
    this.viewModelsSubComponentProvider = viewModelsSubComponentProvider;
  }

  @Override
  public StaffViewModelsFactory get() {
    // No caching here: every get asks the provider again and constructs a new
    // StaffViewModelsFactory.
    return provideInstance(viewModelsSubComponentProvider);
  }

  public static StaffViewModelsFactory provideInstance(
      Provider<StaffViewModelsSubComponent> viewModelsSubComponentProvider) {
    return new StaffViewModelsFactory(viewModelsSubComponentProvider.get());
  }

  public static StaffViewModelsFactory_Factory create(
      Provider<StaffViewModelsSubComponent> viewModelsSubComponentProvider) {
    return new StaffViewModelsFactory_Factory(viewModelsSubComponentProvider);
  }

  /**
   * Skips the provider for callers that already hold the subcomponent.
   */
  public static StaffViewModelsFactory newStaffViewModelsFactory(
      StaffViewModelsSubComponent viewModelsSubComponent) {
    return new StaffViewModelsFactory(viewModelsSubComponent);
  }
}
