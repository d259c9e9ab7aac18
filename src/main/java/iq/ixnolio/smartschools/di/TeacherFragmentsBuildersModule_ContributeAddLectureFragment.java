/*
 * Registers AddLectureFragment for injection: the nested subcomponent provides inject, and its
 * builder is contributed to the fragment factory map.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.lectures.AddLectureFragment;

@Module(
    subcomponents = TeacherFragmentsBuildersModule_ContributeAddLectureFragment.AddLectureFragmentSubcomponent.class
)
public abstract class TeacherFragmentsBuildersModule_ContributeAddLectureFragment {
  private TeacherFragmentsBuildersModule_ContributeAddLectureFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AddLectureFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddLectureFragmentSubcomponent extends AndroidInjector<AddLectureFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddLectureFragment> {}
  }
}
