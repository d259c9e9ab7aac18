/*
 * Registers EMViewModel with Hilt's view-model lookup through two Dagger modules.
 */
package iq.ixnolio.smartschools.staff.exams_marks.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EMViewModel_HiltModules {
  private EMViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Adds the fully qualified class name to a string set; it must match the map key below.
      return "iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds EMViewModel into a ViewModel map under that same name, so a lookup by that key yields
     * it.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.exams_marks.vm.EMViewModel")
    public abstract ViewModel binds(EMViewModel viewModel);
  }
}
