/*
 * Wires MessagingFragment into injection: the nested subcomponent injects it, and this module adds
 * the subcomponent's builder to the fragment injector factory map.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.MessagingFragment;

@Module(
    subcomponents = FragmentBuildersModule_ContributeMessagingFragment.MessagingFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeMessagingFragment {
  private FragmentBuildersModule_ContributeMessagingFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MessagingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MessagingFragmentSubcomponent extends AndroidInjector<MessagingFragment> {
    abstract class Builder extends AndroidInjector.Builder<MessagingFragment> {}
  }
}
