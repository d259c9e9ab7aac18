/*
 * Registers a subcomponent that injects NotificationShowActivity, and binds its builder into a map
 * as an activity injector factory.
 */
package iq.ixnolio.smartschools.student.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.activities.NotificationShowActivity;

@dagger.Module(
        subcomponents = StudentActivitiesModule_ContributeNotificationShowActivity.NotificationShowActivitySubcomponent.class
)
public abstract class StudentActivitiesModule_ContributeNotificationShowActivity {
  /**
   * The private constructor keeps this declaration-only class from being constructed.
   */
  private StudentActivitiesModule_ContributeNotificationShowActivity() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NotificationShowActivitySubcomponent.Builder builder);

  /**
   * Unlike the MainActivity subcomponent, this one lists no modules, so it brings in no fragment
   * bindings of its own.
   */
  @Subcomponent
  public interface NotificationShowActivitySubcomponent
      extends AndroidInjector<NotificationShowActivity> {
    abstract class Builder extends AndroidInjector.Builder<NotificationShowActivity> {}
  }
}
