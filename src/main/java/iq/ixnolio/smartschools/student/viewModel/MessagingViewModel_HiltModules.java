/*
 * Registers MessagingViewModel with Hilt. One module binds it into the view model map under its
 * fully qualified class name, and the other adds that same name to a set of string keys.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessagingViewModel_HiltModules {

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string returned by KeyModule exactly.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.student.viewModel.MessagingViewModel")
    public abstract ViewModel binds(MessagingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.student.viewModel.MessagingViewModel";
    }
  }

  private MessagingViewModel_HiltModules() {
  }
}
