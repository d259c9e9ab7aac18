/*
 * Registers HomeworksViewModel through two modules. KeyModule adds the view model's fully
 * qualified class name to a set of strings, and BindsModule puts the view model into a map of
 * ViewModel under that same string.
 */
package iq.ixnolio.smartschools.staff.hw.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeworksViewModel_HiltModules {
  private HomeworksViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.hw.vm.HomeworksViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's string exactly, so a rename has to change both.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.hw.vm.HomeworksViewModel")
    public abstract ViewModel binds(HomeworksViewModel vm);
  }
}
