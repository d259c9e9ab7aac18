/*
 * Hilt modules that register TripViewModel. BindsModule puts it into the ViewModel map under its
 * fully qualified class name, and KeyModule contributes that same name to a string set, so the
 * set's key matches the map entry.
 */
package iq.ixnolio.smartschools.driver.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TripViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; the class only groups the two nested modules.
   */
  private TripViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.driver.viewModel.TripViewModel")
    public abstract ViewModel binds(TripViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.driver.viewModel.TripViewModel";
    }
  }
}
