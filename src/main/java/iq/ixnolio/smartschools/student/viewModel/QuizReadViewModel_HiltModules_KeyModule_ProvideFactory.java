/*
 * Wraps the class-name string from KeyModule in a Dagger Factory that has one shared instance.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizReadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizReadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide returns null, so this factory never hands out a null key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuizReadViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialised when create is first called, and that creates the only instance.
   */
  private static final class InstanceHolder {
    private static final QuizReadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizReadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
