/*
 * Wraps KeyModule's key string in a Dagger Factory. Both get and the static provide return
 * KeyModule.provide after a non-null check, and create returns one shared instance that the nested
 * holder class builds on first use.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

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
    return Preconditions.checkNotNullFromProvides(LecturesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LecturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LecturesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
