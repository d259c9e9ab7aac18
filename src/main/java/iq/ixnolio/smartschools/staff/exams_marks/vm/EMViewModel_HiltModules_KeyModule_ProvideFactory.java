/*
 * Supplies the EMViewModel key string to Dagger through one shared factory object.
 */
package iq.ixnolio.smartschools.staff.exams_marks.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EMViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EMViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance, which is created when the holder class is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws an exception if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(EMViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EMViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EMViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
