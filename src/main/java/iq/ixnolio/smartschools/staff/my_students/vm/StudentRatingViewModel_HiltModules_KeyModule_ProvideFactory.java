/*
 * Provides StudentRatingViewModel's key string to Dagger from KeyModule.provide.
 */
package iq.ixnolio.smartschools.staff.my_students.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentRatingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentRatingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the lazily created shared instance from InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check turns a null from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(StudentRatingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentRatingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentRatingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
