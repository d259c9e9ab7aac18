/*
 * Exposes LectureReadViewModel's key string as a Dagger factory. get and provide lead to
 * KeyModule.provide, and create returns one shared instance.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LectureReadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LectureReadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so no null key enters the set.
    return Preconditions.checkNotNullFromProvides(LectureReadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LectureReadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LectureReadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
