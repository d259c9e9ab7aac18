/*
 * Hilt modules that register QuizzesViewModel. KeyModule adds its class name to a set of view
 * model keys, and BindsModule maps that same string to the instance as a ViewModel, so the two
 * strings must stay identical.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizzesViewModel_HiltModules {
  private QuizzesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.student.viewModel.QuizzesViewModel")
    public abstract ViewModel binds(QuizzesViewModel vm);
  }
}
