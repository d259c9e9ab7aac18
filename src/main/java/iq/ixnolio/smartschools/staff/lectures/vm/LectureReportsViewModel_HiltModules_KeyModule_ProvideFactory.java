/*
 * Hands the LectureReportsViewModel key string to Dagger through the Factory interface, sharing
 * one instance that is created on first use.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LectureReportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LectureReportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Passes the module value through checkNotNullFromProvides, which throws on null instead of
    // adding a null key to the set.
    return Preconditions.checkNotNullFromProvides(LectureReportsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LectureReportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LectureReportsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
