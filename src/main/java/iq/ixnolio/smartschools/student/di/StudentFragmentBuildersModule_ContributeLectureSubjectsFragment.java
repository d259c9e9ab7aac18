/*
 * Registers a subcomponent that injects LectureCoursesFragment, and binds its builder into the
 * fragment injector factory map under LectureCoursesFragment.class. The class takes its name from
 * contributeLectureSubjectsFragment, not from the fragment type.
 */
package iq.ixnolio.smartschools.student.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.LectureCoursesFragment;

@dagger.Module(
        subcomponents = StudentFragmentBuildersModule_ContributeLectureSubjectsFragment.LectureCoursesFragmentSubcomponent.class
)
public abstract class StudentFragmentBuildersModule_ContributeLectureSubjectsFragment {
  private StudentFragmentBuildersModule_ContributeLectureSubjectsFragment() {}

  /**
   * The key is LectureCoursesFragment.class, not a subjects class, because the map is looked up by
   * the real fragment type.
   */
  @Binds
  @IntoMap
  @ClassKey(LectureCoursesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LectureCoursesFragmentSubcomponent.Builder builder);

  /**
   * Has no modules of its own, so LectureCoursesFragment draws only on bindings from the enclosing
   * graph.
   */
  @Subcomponent
  public interface LectureCoursesFragmentSubcomponent
      extends AndroidInjector<LectureCoursesFragment> {
    abstract class Builder extends AndroidInjector.Builder<LectureCoursesFragment> {}
  }
}
