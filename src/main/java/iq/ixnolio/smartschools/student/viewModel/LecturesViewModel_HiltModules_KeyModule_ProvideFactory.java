/*
 * Dagger factory for LecturesViewModel's key string; every path ends in KeyModule.provide, and
 * create always returns the same instance.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LecturesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LecturesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws when KeyModule.provide yields null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(LecturesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built once, on the first create call that loads this holder.
   */
  private static final class InstanceHolder {
    private static final LecturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LecturesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
