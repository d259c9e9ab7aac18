/*
 * Registers a subcomponent that injects HomeworkDetailFragment, and binds its builder into the
 * fragment injector factory map under HomeworkDetailFragment.class.
 */
package iq.ixnolio.smartschools.student.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.HomeworkDetailFragment;

@dagger.Module(
        subcomponents = StudentFragmentBuildersModule_ContributeHomeworkDetailFragment.HomeworkDetailFragmentSubcomponent.class
)
public abstract class StudentFragmentBuildersModule_ContributeHomeworkDetailFragment {
  private StudentFragmentBuildersModule_ContributeHomeworkDetailFragment() {}

  /**
   * The key HomeworkDetailFragment.class has to match the type this subcomponent injects, because
   * the map is searched by fragment class.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeworkDetailFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      HomeworkDetailFragmentSubcomponent.Builder builder);

  /**
   * Has no modules of its own, so HomeworkDetailFragment gets only bindings visible in the
   * surrounding graph.
   */
  @Subcomponent
  public interface HomeworkDetailFragmentSubcomponent
      extends AndroidInjector<HomeworkDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<HomeworkDetailFragment> {}
  }
}
