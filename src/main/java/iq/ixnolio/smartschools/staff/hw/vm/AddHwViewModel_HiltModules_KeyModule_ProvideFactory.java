/*
 * Serves KeyModule's class-name string as a Dagger factory from one shared, stateless instance.
 */
package iq.ixnolio.smartschools.staff.hw.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddHwViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddHwViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on first use, which gives a lazily created single instance
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(AddHwViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddHwViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddHwViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
