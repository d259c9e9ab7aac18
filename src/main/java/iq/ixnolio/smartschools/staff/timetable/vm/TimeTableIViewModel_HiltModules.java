/*
 * Registers TimeTableIViewModel with Hilt. BindsModule maps it as a ViewModel under its full class
 * name, and KeyModule puts that same name into a string set.
 */
package iq.ixnolio.smartschools.staff.timetable.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimeTableIViewModel_HiltModules {
  private TimeTableIViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here must match the string that KeyModule.provide returns, so both registrations
     * name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.timetable.vm.TimeTableIViewModel")
    public abstract ViewModel binds(TimeTableIViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.timetable.vm.TimeTableIViewModel";
    }
  }
}
