/*
 * Registers a subcomponent that injects CourseMarksFragment, and binds its builder into the
 * fragment injector factory map keyed by CourseMarksFragment.class.
 */
package iq.ixnolio.smartschools.student.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.CourseMarksFragment;

@dagger.Module(
        subcomponents = StudentFragmentBuildersModule_ContributeCourseMarksFragment.CourseMarksFragmentSubcomponent.class
)
public abstract class StudentFragmentBuildersModule_ContributeCourseMarksFragment {
  private StudentFragmentBuildersModule_ContributeCourseMarksFragment() {}

  /**
   * The builder is bound as the factory value, and CourseMarksFragment.class is its key. Both must
   * refer to the same fragment type.
   */
  @Binds
  @IntoMap
  @ClassKey(CourseMarksFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CourseMarksFragmentSubcomponent.Builder builder);

  /**
   * Carries no modules, so only bindings from the enclosing graph reach CourseMarksFragment.
   */
  @Subcomponent
  public interface CourseMarksFragmentSubcomponent extends AndroidInjector<CourseMarksFragment> {
    abstract class Builder extends AndroidInjector.Builder<CourseMarksFragment> {}
  }
}
