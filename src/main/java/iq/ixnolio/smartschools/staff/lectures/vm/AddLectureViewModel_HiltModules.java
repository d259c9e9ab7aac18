/*
 * Registers AddLectureViewModel with Hilt's view model support under its full class name.
 * BindsModule places the view model in a map of ViewModel keyed by that name. KeyModule adds the
 * same name to a set of strings, and the two must match exactly.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddLectureViewModel_HiltModules {
  private AddLectureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.lectures.vm.AddLectureViewModel")
    public abstract ViewModel binds(AddLectureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds, or the key in the set will not find its
      // binding.
      return "iq.ixnolio.smartschools.staff.lectures.vm.AddLectureViewModel";
    }
  }
}
