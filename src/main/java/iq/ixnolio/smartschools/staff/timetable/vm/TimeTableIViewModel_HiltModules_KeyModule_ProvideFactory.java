/*
 * Supplies the TimeTableIViewModel key string for Dagger, reusing one factory instance kept in a
 * lazily loaded holder class.
 */
package iq.ixnolio.smartschools.staff.timetable.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeTableIViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeTableIViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so no null reaches the key set.
    return Preconditions.checkNotNullFromProvides(TimeTableIViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TimeTableIViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeTableIViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
