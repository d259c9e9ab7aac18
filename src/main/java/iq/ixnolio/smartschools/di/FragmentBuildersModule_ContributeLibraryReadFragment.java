/*
 * Declares a LibraryReadFragment subcomponent and contributes its builder, seen as an
 * AndroidInjector.Factory, to the multibound map of fragment factories.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment;

@Module(
    subcomponents = FragmentBuildersModule_ContributeLibraryReadFragment.LibraryReadFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeLibraryReadFragment {
  private FragmentBuildersModule_ContributeLibraryReadFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LibraryReadFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LibraryReadFragmentSubcomponent extends AndroidInjector<LibraryReadFragment> {
    /**
     * Extending AndroidInjector.Builder gives create(fragment), which seeds the fragment instance
     * and then builds the subcomponent; calling inject on the result fills the fragment.
     */
    abstract class Builder extends AndroidInjector.Builder<LibraryReadFragment> {}
  }
}
