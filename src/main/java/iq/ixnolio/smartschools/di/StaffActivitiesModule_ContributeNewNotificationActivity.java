/*
 * Makes NewNotificationActivity injectable: the nested subcomponent injects it, and its builder
 * enters the multibound map of Activity injector factories.
 */
package iq.ixnolio.smartschools.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.notifications.NewNotificationActivity;

@Module(
    subcomponents = StaffActivitiesModule_ContributeNewNotificationActivity.NewNotificationActivitySubcomponent.class
)
public abstract class StaffActivitiesModule_ContributeNewNotificationActivity {
  private StaffActivitiesModule_ContributeNewNotificationActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NewNotificationActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface NewNotificationActivitySubcomponent extends AndroidInjector<NewNotificationActivity> {
    /**
     * The builder inherits create(activity), which seeds the instance and builds this
     * subcomponent; calling inject on the result fills the activity.
     */
    abstract class Builder extends AndroidInjector.Builder<NewNotificationActivity> {}
  }
}
