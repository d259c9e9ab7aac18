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
public final class ArticleReadViewModel_HiltModules {
  private ArticleReadViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the view model map under its class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay equal to the class's fully qualified name and to the string in KeyModule.
     * A rename or package move that misses either breaks the lookup.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.student.viewModel.ArticleReadViewModel")
    public abstract ViewModel binds(ArticleReadViewModel vm);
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
      return "iq.ixnolio.smartschools.student.viewModel.ArticleReadViewModel";
    }
  }
}
