/*
 * Wraps the class-name string from KeyModule in a Dagger Factory and keeps one shared instance of
 * it.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationShowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationShowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Fails with an exception if KeyModule.provide ever returns null, so callers always receive a
   * non-null key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationShowViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class; loading it on the first create call builds the only instance.
   */
  private static final class InstanceHolder {
    private static final NotificationShowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationShowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
