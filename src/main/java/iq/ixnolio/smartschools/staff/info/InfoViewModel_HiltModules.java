/*
 * Registers InfoViewModel with Hilt under its fully qualified class name. BindsModule maps that
 * string to the ViewModel instance, and KeyModule adds the same string to a set of keys; the two
 * strings must match for the map lookup to work.
 */
package iq.ixnolio.smartschools.staff.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoViewModel_HiltModules {
  private InfoViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.info.InfoViewModel")
    public abstract ViewModel binds(InfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("deprecation")
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.info.InfoViewModel";
    }
  }
}
