/*
 * Maps LoginActivity.class to a builder for a LoginActivity subcomponent, so Dagger's Android
 * injection can create a child component per LoginActivity and fill its fields.
 */
package iq.ixnolio.smartschools.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.activities.LoginActivity;

@Module(subcomponents = ActivitiesModule_ContributeLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeLoginActivity {
  private ActivitiesModule_ContributeLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  /**
   * Declares no modules, so the subcomponent only sees bindings inherited from its parent
   * component.
   */
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
