/*
 * Binds the AddHomeworkFragment subcomponent builder as a fragment AndroidInjector factory, so a
 * lookup for this fragment creates a subcomponent seeded with it.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.hw.AddHomeworkFragment;

/**
 * Declaring the subcomponent here makes it a child of the component that installs this module, so
 * it can reach that component's bindings.
 */
@Module(
    subcomponents = TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment.AddHomeworkFragmentSubcomponent.class
)
public abstract class TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment {
  private TeacherFragmentsBuildersModule_ContributeAddHomeworkFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AddHomeworkFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddHomeworkFragmentSubcomponent extends AndroidInjector<AddHomeworkFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddHomeworkFragment> {}
  }
}
