/*
 * Registers NotificationShowViewModel with Dagger in two ways. KeyModule contributes the class
 * name to a set of strings, and BindsModule binds the view model into a map of ViewModel under
 * that same name.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationShowViewModel_HiltModules {
  private NotificationShowViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must be identical to the value from KeyModule.provide, or the two
     * registrations would not match up.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.student.viewModel.NotificationShowViewModel")
    public abstract ViewModel binds(NotificationShowViewModel vm);
  }
}
