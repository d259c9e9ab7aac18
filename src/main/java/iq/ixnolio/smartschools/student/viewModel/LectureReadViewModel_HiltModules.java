/*
 * Registers LectureReadViewModel with Hilt through two modules. BindsModule maps the class-name
 * key to the injected instance in the ViewModel map, and KeyModule adds the same name to a string
 * set.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LectureReadViewModel_HiltModules {
  private LectureReadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.student.viewModel.LectureReadViewModel")
    public abstract ViewModel binds(LectureReadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey used in BindsModule.
      return "iq.ixnolio.smartschools.student.viewModel.LectureReadViewModel";
    }
  }
}
