/*
 * Registers the lectures view model with Hilt: BindsModule puts it in a map of ViewModel bindings
 * keyed by its class name, and KeyModule adds that same name to a set of keys, so the two strings
 * must stay identical.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LecturesViewModel_HiltModules {
  private LecturesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.lectures.vm.LecturesViewModel")
    public abstract ViewModel binds(LecturesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.lectures.vm.LecturesViewModel";
    }
  }
}
