/*
 * Puts a StartActivity entry into the class-keyed Activity injector map, its value being the
 * Builder of a subcomponent that injects one StartActivity.
 */
package iq.ixnolio.smartschools.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.driver.StartActivity;

@Module(subcomponents = ActivitiesModule_ContributeStartActivity.StartActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeStartActivity {
  private ActivitiesModule_ContributeStartActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StartActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(StartActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StartActivity> {}
  }
}
