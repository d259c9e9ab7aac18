/*
 * Makes LibraryFragment injectable through its own subcomponent, whose builder is entered as an
 * AndroidInjector factory in the fragment factory map.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.LibraryFragment;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module,
 * which lets that component supply its Builder.
 */
@Module(
    subcomponents = FragmentBuildersModule_ContributeLibraryFragment.LibraryFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeLibraryFragment {
  private FragmentBuildersModule_ContributeLibraryFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LibraryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LibraryFragmentSubcomponent extends AndroidInjector<LibraryFragment> {
    abstract class Builder extends AndroidInjector.Builder<LibraryFragment> {}
  }
}
