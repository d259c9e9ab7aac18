/*
 * Registers a subcomponent that injects InfoFragment, and binds its builder into the fragment
 * injector factory map under InfoFragment.class.
 */
package iq.ixnolio.smartschools.student.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.InfoFragment;

@dagger.Module(
        subcomponents = StudentFragmentBuildersModule_ContributeInfoFragment.InfoFragmentSubcomponent.class
)
public abstract class StudentFragmentBuildersModule_ContributeInfoFragment {
  private StudentFragmentBuildersModule_ContributeInfoFragment() {}

  /**
   * The entry's key is InfoFragment.class, and it must agree with the type injected below for a
   * lookup by class to land here.
   */
  @Binds
  @IntoMap
  @ClassKey(InfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      InfoFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so InfoFragment is injected only from bindings in the surrounding graph.
   */
  @Subcomponent
  public interface InfoFragmentSubcomponent extends AndroidInjector<InfoFragment> {
    abstract class Builder extends AndroidInjector.Builder<InfoFragment> {}
  }
}
