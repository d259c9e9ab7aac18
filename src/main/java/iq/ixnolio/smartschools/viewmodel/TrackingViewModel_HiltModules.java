/*
 * Registers TrackingViewModel with Hilt. BindsModule places the view model in a ViewModel map
 * keyed by its fully qualified class name. KeyModule adds the identical name to a string set, and
 * the two literals must stay equal for the entries to correspond.
 */
package iq.ixnolio.smartschools.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackingViewModel_HiltModules {
  private TrackingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.viewmodel.TrackingViewModel")
    public abstract ViewModel binds(TrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.viewmodel.TrackingViewModel";
    }
  }
}
