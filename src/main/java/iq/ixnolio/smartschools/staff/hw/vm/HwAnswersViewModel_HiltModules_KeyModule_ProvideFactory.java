/*
 * Supplies the HwAnswersViewModel key string as a Dagger Factory. create returns one shared
 * instance, built lazily when InstanceHolder is first loaded, and provide passes the key through
 * checkNotNullFromProvides, which throws if the module returns null.
 */
package iq.ixnolio.smartschools.staff.hw.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwAnswersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HwAnswersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HwAnswersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HwAnswersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HwAnswersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
