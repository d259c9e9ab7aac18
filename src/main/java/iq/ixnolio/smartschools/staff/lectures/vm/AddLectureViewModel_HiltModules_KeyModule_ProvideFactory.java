/*
 * Supplies the AddLectureViewModel key string to Dagger by calling KeyModule.provide. A null
 * result is refused via Preconditions.checkNotNullFromProvides. The factory is stateless, so
 * create returns one shared instance held in InstanceHolder.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddLectureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddLectureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddLectureViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily and thread-safely by the JVM when this holder is first used.
   */
  private static final class InstanceHolder {
    private static final AddLectureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddLectureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
