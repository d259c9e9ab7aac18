/*
 * Registers QuizResultsViewModel with Hilt in two ways. BindsModule puts the view model into a
 * string-keyed map of ViewModel bindings, and KeyModule adds the same class name to a set of
 * strings. The two keys must stay identical.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The private constructors keep these module holders from being instantiated.
 */
public final class QuizResultsViewModel_HiltModules {
  private QuizResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.quizzes.QuizResultsViewModel")
    public abstract ViewModel binds(QuizResultsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.quizzes.QuizResultsViewModel";
    }
  }
}
