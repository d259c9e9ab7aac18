/*
 * Exposes KeyModule.provide as a Dagger Factory of the AddQuestionViewModel key string, shared
 * through one lazily created instance.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so consumers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(AddQuestionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the shared factory only when create is first called.
   */
  private static final class InstanceHolder {
    private static final AddQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
