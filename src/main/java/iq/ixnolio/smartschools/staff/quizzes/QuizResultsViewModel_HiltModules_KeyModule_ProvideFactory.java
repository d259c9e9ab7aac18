/*
 * Supplies KeyModule's view model key to Dagger through a single shared factory. InstanceHolder
 * creates it the first time it is used, and provide rejects a null value from KeyModule.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuizResultsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuizResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
