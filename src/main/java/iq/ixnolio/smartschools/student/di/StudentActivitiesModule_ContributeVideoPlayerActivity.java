/*
 * Registers a subcomponent that injects VideoPlayerActivity, and binds its builder into a map of
 * activity injector factories.
 */
package iq.ixnolio.smartschools.student.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity;

@dagger.Module(
        subcomponents = StudentActivitiesModule_ContributeVideoPlayerActivity.VideoPlayerActivitySubcomponent.class
)
public abstract class StudentActivitiesModule_ContributeVideoPlayerActivity {
  private StudentActivitiesModule_ContributeVideoPlayerActivity() {}

  /**
   * The builder parameter is the value bound, so the builder must extend AndroidInjector.Builder
   * for the same activity type.
   */
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      VideoPlayerActivitySubcomponent.Builder builder);

  /**
   * Lists no modules, so VideoPlayerActivity is injected only from bindings reachable in the
   * enclosing graph.
   */
  @Subcomponent
  public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {
    abstract class Builder extends AndroidInjector.Builder<VideoPlayerActivity> {}
  }
}
