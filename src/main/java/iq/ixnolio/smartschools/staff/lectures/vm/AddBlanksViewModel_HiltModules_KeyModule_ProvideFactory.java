/*
 * Supplies the AddBlanksViewModel key string to Dagger by delegating to KeyModule.provide.
 * Preconditions.checkNotNullFromProvides rejects a null result. The factory holds no state, so
 * create always returns the single instance held by InstanceHolder.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBlanksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBlanksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddBlanksViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises INSTANCE only when this holder class is first touched, and does so
   * thread-safely, which makes the shared factory lazy.
   */
  private static final class InstanceHolder {
    private static final AddBlanksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBlanksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
