/*
 * Registers AddLectureQuestionViewModel with Hilt's view model support under its full class name.
 * BindsModule inserts the view model into a map of ViewModel keyed by that name. KeyModule adds
 * the same name to a string set, and both strings must agree for the binding to be found.
 */
package iq.ixnolio.smartschools.staff.lectures.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddLectureQuestionViewModel_HiltModules {
  private AddLectureQuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel")
    public abstract ViewModel binds(AddLectureQuestionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey used on BindsModule.binds.
      return "iq.ixnolio.smartschools.staff.lectures.vm.AddLectureQuestionViewModel";
    }
  }
}
