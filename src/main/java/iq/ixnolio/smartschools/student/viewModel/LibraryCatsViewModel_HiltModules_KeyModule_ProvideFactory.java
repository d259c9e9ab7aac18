/*
 * Exposes KeyModule.provide as a Factory<String> so the container can add the LibraryCatsViewModel
 * class name to its string set. The factory keeps no state, so create hands out one shared
 * instance.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LibraryCatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LibraryCatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method ever returns null, because a set
    // contribution cannot be null.
    return Preconditions.checkNotNullFromProvides(LibraryCatsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers building the single instance until create first touches it, and class
  // initialization makes that step thread safe.
  private static final class InstanceHolder {
    private static final LibraryCatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryCatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
