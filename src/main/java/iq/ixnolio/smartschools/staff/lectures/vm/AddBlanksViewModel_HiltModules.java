/*
 * Registers AddBlanksViewModel with Hilt's view model support under its full class name.
 * BindsModule places the view model in a map of ViewModel keyed by that name. KeyModule adds the
 * same name to a set of strings, and both strings must match exactly for the key to find its
 * binding.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddBlanksViewModel_HiltModules {
  private AddBlanksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.lectures.vm.AddBlanksViewModel")
    public abstract ViewModel binds(AddBlanksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on BindsModule.binds.
      return "iq.ixnolio.smartschools.staff.lectures.vm.AddBlanksViewModel";
    }
  }
}
