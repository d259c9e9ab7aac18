/*
 * Provides LibraryBooksViewModel's key string as a Dagger factory. get and provide delegate to
 * KeyModule.provide, and create returns one shared instance.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryBooksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LibraryBooksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(LibraryBooksViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built lazily on the first create call, when this holder class loads.
   */
  private static final class InstanceHolder {
    private static final LibraryBooksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryBooksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
