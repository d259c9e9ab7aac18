/*
 * Registers a subcomponent that injects HomeworksFragment, and binds its builder into the fragment
 * injector factory map keyed by HomeworksFragment.class.
 */
package iq.ixnolio.smartschools.student.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.HomeworksFragment;

@dagger.Module(
        subcomponents = StudentFragmentBuildersModule_ContributeHomeworksFragment.HomeworksFragmentSubcomponent.class
)
public abstract class StudentFragmentBuildersModule_ContributeHomeworksFragment {
  private StudentFragmentBuildersModule_ContributeHomeworksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeworksFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      HomeworksFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules, so HomeworksFragment draws only on bindings from the enclosing graph.
   */
  @Subcomponent
  public interface HomeworksFragmentSubcomponent extends AndroidInjector<HomeworksFragment> {
    abstract class Builder extends AndroidInjector.Builder<HomeworksFragment> {}
  }
}
