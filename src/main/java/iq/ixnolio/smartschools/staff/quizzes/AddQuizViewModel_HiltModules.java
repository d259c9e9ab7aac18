/*
 * Registers AddQuizViewModel with Dagger twice, both times under its fully qualified class name as
 * a string.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddQuizViewModel_HiltModules {
  private AddQuizViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts this view model into the map of ViewModel bindings, with the class-name string as its
     * key.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.quizzes.AddQuizViewModel")
    public abstract ViewModel binds(AddQuizViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name string to a set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.quizzes.AddQuizViewModel";
    }
  }
}
