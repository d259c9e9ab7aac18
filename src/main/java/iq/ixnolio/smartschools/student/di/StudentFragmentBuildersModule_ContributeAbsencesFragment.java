/*
 * Registers a subcomponent that injects AttendanceFragment, and binds its builder into the
 * fragment injector factory map under AttendanceFragment.class. The class name follows
 * contributeAbsencesFragment, not the fragment type.
 */
package iq.ixnolio.smartschools.student.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.AttendanceFragment;

@dagger.Module(
        subcomponents = StudentFragmentBuildersModule_ContributeAbsencesFragment.AttendanceFragmentSubcomponent.class
)
public abstract class StudentFragmentBuildersModule_ContributeAbsencesFragment {
  private StudentFragmentBuildersModule_ContributeAbsencesFragment() {}

  /**
   * A lookup by the fragment's class matches this key, so the key must name the same type the
   * subcomponent below injects.
   */
  @Binds
  @IntoMap
  @ClassKey(AttendanceFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AttendanceFragmentSubcomponent.Builder builder);

  /**
   * No modules are listed, so AttendanceFragment gets only bindings visible from the enclosing
   * graph.
   */
  @Subcomponent
  public interface AttendanceFragmentSubcomponent extends AndroidInjector<AttendanceFragment> {
    abstract class Builder extends AndroidInjector.Builder<AttendanceFragment> {}
  }
}
