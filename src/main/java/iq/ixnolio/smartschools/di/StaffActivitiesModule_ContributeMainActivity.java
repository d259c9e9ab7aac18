/*
 * Supplies the staff MainActivity injector and nests fragment bindings under it: the activity's
 * subcomponent installs two fragment modules, so their bindings live in that activity's graph.
 */
package iq.ixnolio.smartschools.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.MainActivity;

@Module(
    subcomponents = StaffActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.class
)
public abstract class StaffActivitiesModule_ContributeMainActivity {
  private StaffActivitiesModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  /**
   * Fragments injected through these modules can see the bindings of this subcomponent, including
   * the seeded MainActivity.
   */
  @Subcomponent(
      modules = {
          FragmentBuildersModule.class,
          TeacherFragmentsBuildersModule.class
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
