/*
 * Supplies the AddLectureQuestionViewModel key string to Dagger by delegating to
 * KeyModule.provide. Preconditions.checkNotNullFromProvides guards against a null result. The
 * factory has no fields, so create always hands back the same shared instance, built lazily in
 * InstanceHolder.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddLectureQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddLectureQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddLectureQuestionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises INSTANCE thread-safely the first time this holder is accessed.
   */
  private static final class InstanceHolder {
    private static final AddLectureQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddLectureQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
