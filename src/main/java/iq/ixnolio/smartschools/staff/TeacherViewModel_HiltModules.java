/*
 * Holds two Dagger modules that register TeacherViewModel under its fully qualified class name.
 * BindsModule puts the view model into a String-keyed ViewModel map, and KeyModule adds the same
 * string to a String set. The two strings must match exactly.
 */
package iq.ixnolio.smartschools.staff;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeacherViewModel_HiltModules {
  private TeacherViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the key to the injected TeacherViewModel without any provider method body.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.TeacherViewModel")
    public abstract ViewModel binds(TeacherViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("StaticOrDefaultInterfaceMethod")
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.TeacherViewModel";
    }
  }
}
