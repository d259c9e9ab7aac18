/*
 * Registers LecturePagesViewModel with Dagger. BindsModule adds the injected instance to a
 * ViewModel map under its fully qualified class name, and KeyModule contributes the same name to a
 * string set.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LecturePagesViewModel_HiltModules {
  private LecturePagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.lectures.vm.LecturePagesViewModel")
    public abstract ViewModel binds(LecturePagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly, so the key set and the map name the same
      // ViewModel.
      return "iq.ixnolio.smartschools.staff.lectures.vm.LecturePagesViewModel";
    }
  }
}
