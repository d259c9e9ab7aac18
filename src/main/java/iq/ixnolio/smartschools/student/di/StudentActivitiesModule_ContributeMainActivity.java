/*
 * Registers a subcomponent that injects MainActivity, and binds that subcomponent's builder into a
 * map of activity injector factories.
 */
package iq.ixnolio.smartschools.student.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.di.FragmentBuildersModule;
import iq.ixnolio.smartschools.student.activities.MainActivity;

@dagger.Module(
        subcomponents = StudentActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class StudentActivitiesModule_ContributeMainActivity {
  /**
   * Private constructor, because the class only holds module declarations and is never
   * constructed.
   */
  private StudentActivitiesModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  /**
   * Lists both the student fragment module and the shared FragmentBuildersModule, so fragment
   * bindings from both are available inside this subcomponent.
   */
  @Subcomponent(
      modules = {
          StudentFragmentBuildersModule.class,
          FragmentBuildersModule.class
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
