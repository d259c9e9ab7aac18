/*
 * Gives AbsencesClassesActivity its own subcomponent and adds that subcomponent's builder to the
 * multibound map of Activity injector factories.
 */
package iq.ixnolio.smartschools.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.absence.AbsencesClassesActivity;

@Module(
    subcomponents = StaffActivitiesModule_ContributeAbsencesClassesActivity.AbsencesClassesActivitySubcomponent.class
)
public abstract class StaffActivitiesModule_ContributeAbsencesClassesActivity {
  /**
   * Never instantiated; Dagger only reads the annotations.
   */
  private StaffActivitiesModule_ContributeAbsencesClassesActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AbsencesClassesActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AbsencesClassesActivitySubcomponent extends AndroidInjector<AbsencesClassesActivity> {
    abstract class Builder extends AndroidInjector.Builder<AbsencesClassesActivity> {}
  }
}
