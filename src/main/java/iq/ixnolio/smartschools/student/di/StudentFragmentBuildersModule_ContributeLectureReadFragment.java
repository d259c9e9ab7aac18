/*
 * Registers a subcomponent that injects LectureReadFragment, and binds its builder into the
 * fragment injector factory map keyed by LectureReadFragment.class.
 */
package iq.ixnolio.smartschools.student.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.LectureReadFragment;

@dagger.Module(
        subcomponents = StudentFragmentBuildersModule_ContributeLectureReadFragment.LectureReadFragmentSubcomponent.class
)
public abstract class StudentFragmentBuildersModule_ContributeLectureReadFragment {
  private StudentFragmentBuildersModule_ContributeLectureReadFragment() {}

  /**
   * The key LectureReadFragment.class must match the subcomponent's injected type, because the map
   * is searched by fragment class.
   */
  @Binds
  @IntoMap
  @ClassKey(LectureReadFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LectureReadFragmentSubcomponent.Builder builder);

  /**
   * Lists no modules, so LectureReadFragment gets only bindings reachable from the enclosing
   * graph.
   */
  @Subcomponent
  public interface LectureReadFragmentSubcomponent extends AndroidInjector<LectureReadFragment> {
    abstract class Builder extends AndroidInjector.Builder<LectureReadFragment> {}
  }
}
