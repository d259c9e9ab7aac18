/*
 * Registers LibraryBooksViewModel with Hilt. BindsModule adds the injected view model to the
 * ViewModel map under its class name, and KeyModule adds the same name to a string set.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LibraryBooksViewModel_HiltModules {
  private LibraryBooksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.student.viewModel.LibraryBooksViewModel")
    public abstract ViewModel binds(LibraryBooksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on binds character for character.
      return "iq.ixnolio.smartschools.student.viewModel.LibraryBooksViewModel";
    }
  }
}
