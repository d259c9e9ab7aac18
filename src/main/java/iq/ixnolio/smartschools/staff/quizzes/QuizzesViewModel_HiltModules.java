/*
 * Hilt modules for QuizzesViewModel: BindsModule puts the view model into a String-keyed ViewModel
 * map, and KeyModule adds the same key string to a set.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizzesViewModel_HiltModules {
  private QuizzesViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.quizzes.QuizzesViewModel")
    public abstract ViewModel binds(QuizzesViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Equals the map key in BindsModule, so this set entry names the bound view model.
      return "iq.ixnolio.smartschools.staff.quizzes.QuizzesViewModel";
    }
  }
}
