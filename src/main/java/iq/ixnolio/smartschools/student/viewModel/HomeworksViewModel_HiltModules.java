package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only groups the two modules below and cannot be instantiated.
 */
public final class HomeworksViewModel_HiltModules {
  private HomeworksViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the view model map under its class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the KeyModule string and the class's fully qualified name. Change them
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel")
    public abstract ViewModel binds(HomeworksViewModel vm);
  }

  /**
   * Provides the map key of the view model.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.student.viewModel.HomeworksViewModel";
    }
  }
}
