/*
 * Exposes KeyModule's class-name string as a Dagger Factory. get() and the static provide() both
 * return KeyModule.provide() after Dagger's non-null check for @Provides results. create() returns
 * a single shared instance that InstanceHolder initializes lazily on first use.
 */
package iq.ixnolio.smartschools.staff.absence.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassesViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClassesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClassesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
