/*
 * Registers a subcomponent that injects CourseHomeworksFragment, and binds its builder into the
 * fragment injector factory map under CourseHomeworksFragment.class.
 */
package iq.ixnolio.smartschools.student.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.CourseHomeworksFragment;

@dagger.Module(
        subcomponents = StudentFragmentBuildersModule_ContributeCourseHomeworksFragment.CourseHomeworksFragmentSubcomponent.class
)
public abstract class StudentFragmentBuildersModule_ContributeCourseHomeworksFragment {
  private StudentFragmentBuildersModule_ContributeCourseHomeworksFragment() {}

  /**
   * The map entry is keyed on CourseHomeworksFragment.class, which must be the same type as the
   * subcomponent's AndroidInjector parameter so that a lookup by class resolves here.
   */
  @Binds
  @IntoMap
  @ClassKey(CourseHomeworksFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CourseHomeworksFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules, so CourseHomeworksFragment is injected only from bindings reachable in the
   * enclosing graph.
   */
  @Subcomponent
  public interface CourseHomeworksFragmentSubcomponent
      extends AndroidInjector<CourseHomeworksFragment> {
    abstract class Builder extends AndroidInjector.Builder<CourseHomeworksFragment> {}
  }
}
