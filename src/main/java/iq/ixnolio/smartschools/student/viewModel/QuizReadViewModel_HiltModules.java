/*
 * Registers QuizReadViewModel with Dagger in two ways. KeyModule puts the class name into a string
 * set, and BindsModule binds the view model into a map of ViewModel under the same name.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizReadViewModel_HiltModules {
  private QuizReadViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.student.viewModel.QuizReadViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the string from KeyModule.provide exactly, so that both entries name one
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.student.viewModel.QuizReadViewModel")
    public abstract ViewModel binds(QuizReadViewModel vm);
  }
}
