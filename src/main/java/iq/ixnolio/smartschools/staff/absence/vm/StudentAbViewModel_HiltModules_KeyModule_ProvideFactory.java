/*
 * Exposes StudentAbViewModel's KeyModule name string as a Dagger Factory. get() and provide() both
 * return KeyModule.provide() after a non-null check for @Provides results. create() hands out one
 * shared instance that InstanceHolder initializes lazily.
 */
package iq.ixnolio.smartschools.staff.absence.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentAbViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentAbViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentAbViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentAbViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentAbViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
