/*
 * Registers StudentAbViewModel with Hilt's ViewModel lookup through two Dagger modules. KeyModule
 * adds the class's fully qualified name to a string set, and BindsModule maps the instance as a
 * ViewModel under that same name. Both literals must stay identical for the key and the binding to
 * match.
 */
package iq.ixnolio.smartschools.staff.absence.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StudentAbViewModel_HiltModules {
  private StudentAbViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel")
    public abstract ViewModel binds(StudentAbViewModel vm);
  }
}
