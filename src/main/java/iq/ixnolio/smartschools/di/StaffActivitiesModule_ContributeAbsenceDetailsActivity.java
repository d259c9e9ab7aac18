/*
 * Provides the injector for StudentAttendancesActivity: its subcomponent builder is bound into the
 * map of injector factories for android.app.Activity subtypes rather than fragments.
 */
package iq.ixnolio.smartschools.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.absence.StudentAttendancesActivity;

@Module(
    subcomponents = StaffActivitiesModule_ContributeAbsenceDetailsActivity.StudentAttendancesActivitySubcomponent.class
)
public abstract class StaffActivitiesModule_ContributeAbsenceDetailsActivity {
  private StaffActivitiesModule_ContributeAbsenceDetailsActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      StudentAttendancesActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface StudentAttendancesActivitySubcomponent extends AndroidInjector<StudentAttendancesActivity> {
    /**
     * As an AndroidInjector.Builder, create(activity) seeds the activity into the subcomponent
     * before building it, so bindings inside can depend on that instance.
     */
    abstract class Builder extends AndroidInjector.Builder<StudentAttendancesActivity> {}
  }
}
