/*
 * Supplies the view model's key string to Dagger by delegating to KeyModule.provide.
 */
package iq.ixnolio.smartschools.staff.my_students.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyStudentsClassesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyStudentsClassesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created on first use through the holder class idiom.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module ever returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(MyStudentsClassesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyStudentsClassesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyStudentsClassesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
