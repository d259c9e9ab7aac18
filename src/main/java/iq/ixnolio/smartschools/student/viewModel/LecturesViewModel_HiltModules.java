/*
 * Registers LecturesViewModel with Hilt. BindsModule places the injected view model in the
 * ViewModel map under its class name, and KeyModule contributes that name to a string set.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LecturesViewModel_HiltModules {
  private LecturesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.student.viewModel.LecturesViewModel")
    public abstract ViewModel binds(LecturesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds.
      return "iq.ixnolio.smartschools.student.viewModel.LecturesViewModel";
    }
  }
}
