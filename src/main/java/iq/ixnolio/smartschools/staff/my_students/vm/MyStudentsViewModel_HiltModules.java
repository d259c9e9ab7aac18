/*
 * Registers MyStudentsViewModel with Hilt's ViewModel support through a binding module and a key
 * module that share the view model's full class name.
 */
package iq.ixnolio.smartschools.staff.my_students.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyStudentsViewModel_HiltModules {
  private MyStudentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class name, so it can be looked up by
     * that string.
     */
    @Binds
    @IntoMap
    @StringKey("iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsViewModel")
    public abstract ViewModel binds(MyStudentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "iq.ixnolio.smartschools.staff.my_students.vm.MyStudentsViewModel";
    }
  }
}
