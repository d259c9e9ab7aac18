/*
 * Contributes AddAudioFragment to fragment injection through a subcomponent of its own, with that
 * subcomponent's builder entered in the multibound factory map.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.lectures.AddAudioFragment;

@Module(
    subcomponents = TeacherFragmentsBuildersModule_ContributeAddAudioFragment.AddAudioFragmentSubcomponent.class
)
public abstract class TeacherFragmentsBuildersModule_ContributeAddAudioFragment {
  /**
   * Private constructor; only Dagger reads this class.
   */
  private TeacherFragmentsBuildersModule_ContributeAddAudioFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AddAudioFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddAudioFragmentSubcomponent extends AndroidInjector<AddAudioFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddAudioFragment> {}
  }
}
