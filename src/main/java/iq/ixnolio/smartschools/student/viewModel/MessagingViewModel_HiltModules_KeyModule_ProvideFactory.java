/*
 * Dagger factory for the KeyModule string. create hands out one shared instance, and each get
 * returns the class name from provide after a non-null check.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessagingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class, so the shared instance is created the first time create runs.
   */
  private static final class InstanceHolder {
    private static final MessagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
