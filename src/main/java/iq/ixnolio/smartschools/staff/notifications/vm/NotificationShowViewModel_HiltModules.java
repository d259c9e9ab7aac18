/*
 * Hilt modules that register NotificationShowViewModel. BindsModule puts the instance into a
 * String-keyed ViewModel map, and KeyModule adds the same key to a set of strings.
 */
package iq.ixnolio.smartschools.staff.notifications.vm;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name, and it must equal the string in KeyModule, or
     * the lookup by key will not find this binding.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.notifications.vm.NotificationShowViewModel")
    public abstract ViewModel binds(NotificationShowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the key to the set Hilt reads to tell which view models have a binding in the map.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.notifications.vm.NotificationShowViewModel";
    }
  }
}
