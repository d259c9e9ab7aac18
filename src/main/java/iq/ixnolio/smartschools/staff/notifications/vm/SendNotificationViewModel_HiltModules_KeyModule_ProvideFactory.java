/*
 * Dagger factory for the key string that SendNotificationViewModel_HiltModules.KeyModule
 * contributes.
 */
package iq.ixnolio.smartschools.staff.notifications.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Every call returns the same single instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SendNotificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, the first time create touches it.
   */
  private static final class InstanceHolder {
    private static final SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
