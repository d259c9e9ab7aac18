/*
 * Supplies AddLinkFragment's injector through a nested subcomponent whose builder enters the
 * multibound map of fragment injector factories.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.lectures.AddLinkFragment;

@Module(
    subcomponents = TeacherFragmentsBuildersModule_ContributeAddLinkFragment.AddLinkFragmentSubcomponent.class
)
public abstract class TeacherFragmentsBuildersModule_ContributeAddLinkFragment {
  private TeacherFragmentsBuildersModule_ContributeAddLinkFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AddLinkFragmentSubcomponent.Builder builder);

  /**
   * Extending AndroidInjector gives inject(AddLinkFragment); each create call on the builder
   * yields a subcomponent for one fragment, which then fills that fragment's injected members.
   */
  @Subcomponent
  public interface AddLinkFragmentSubcomponent extends AndroidInjector<AddLinkFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddLinkFragment> {}
  }
}
