/*
 * Supplies the AddFileViewModel key string to Dagger by calling KeyModule.provide. A null result
 * is rejected through Preconditions.checkNotNullFromProvides. The factory is stateless, so create
 * returns one lazily created shared instance.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddFileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddFileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class idiom: INSTANCE is built on first access to InstanceHolder, and the JVM makes
   * that initialisation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddFileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
