/*
 * Dagger Factory for the key string from KeyModule.provide. create returns one shared instance,
 * held in InstanceHolder and built when that class is first used. provide throws if the module
 * ever returns null.
 */
package iq.ixnolio.smartschools.staff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeacherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeacherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeacherViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeInliner")
    private static final TeacherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
