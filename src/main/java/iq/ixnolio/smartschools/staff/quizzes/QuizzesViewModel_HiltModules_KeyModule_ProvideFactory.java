/*
 * Dagger factory for the view model key string; it holds no state, so one shared instance serves
 * every create call.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuizzesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizzesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(QuizzesViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: the instance is built when create first touches this class.
  private static final class InstanceHolder {
    private static final QuizzesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizzesViewModel_HiltModules_KeyModule_ProvideFactory();

  }
}
