/*
 * Exposes KeyModule.provide as a Dagger Factory of the AddQuizViewModel key string, shared through
 * one lazily created instance.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddQuizViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddQuizViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null, so consumers never get a null key.
    return Preconditions.checkNotNullFromProvides(AddQuizViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the shared factory only on the first call to create.
   */
  private static final class InstanceHolder {
    private static final AddQuizViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddQuizViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
