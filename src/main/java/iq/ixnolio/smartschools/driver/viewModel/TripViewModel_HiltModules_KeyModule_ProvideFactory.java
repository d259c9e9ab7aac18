/*
 * Dagger factory that supplies the TripViewModel key string from KeyModule.provide, shared as one
 * stateless instance.
 */
package iq.ixnolio.smartschools.driver.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TripViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on first access, so the single instance is created lazily
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, rather than letting a null enter the key set.
    return Preconditions.checkNotNullFromProvides(TripViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TripViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
