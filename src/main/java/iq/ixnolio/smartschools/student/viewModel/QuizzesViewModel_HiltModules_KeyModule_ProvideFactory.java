/*
 * Dagger factory for the quizzes view model's key string. get and provide both return KeyModule's
 * name, checked to be non-null, and create returns one shared instance kept in a holder class.
 */
package iq.ixnolio.smartschools.student.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizzesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizzesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuizzesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuizzesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizzesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
