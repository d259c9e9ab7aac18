/*
 * Registers AddFileViewModel with Hilt's view model support under its full class name. BindsModule
 * maps that name to the view model in a map of ViewModel. KeyModule contributes the same name to a
 * string set, and the two must be identical for lookup to succeed.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddFileViewModel_HiltModules {
  private AddFileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel")
    public abstract ViewModel binds(AddFileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds character for character.
      return "iq.ixnolio.smartschools.staff.lectures.vm.AddFileViewModel";
    }
  }
}
