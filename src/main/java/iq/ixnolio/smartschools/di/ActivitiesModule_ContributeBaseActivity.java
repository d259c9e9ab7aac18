/*
 * Registers BaseActivity in the class-keyed map of Activity injector factories, so a request to
 * inject a BaseActivity finds its subcomponent builder and builds a child component for that
 * instance.
 */
package iq.ixnolio.smartschools.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.activities.BaseActivity;

@Module(subcomponents = ActivitiesModule_ContributeBaseActivity.BaseActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeBaseActivity {
  private ActivitiesModule_ContributeBaseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BaseActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BaseActivitySubcomponent.Builder builder);

  /**
   * Installing FragmentBuildersModule here makes the fragment injector factories children of this
   * per-activity component.
   */
  @Subcomponent(
      modules = {
          FragmentBuildersModule.class
      }
  )
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {}
  }
}
