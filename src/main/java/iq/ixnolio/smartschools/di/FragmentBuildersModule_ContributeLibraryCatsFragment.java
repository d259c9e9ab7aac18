/*
 * Supplies the injector for LibraryCatsFragment: the nested subcomponent's builder is bound into
 * the map of fragment injector factories, and building it yields a subcomponent whose inject fills
 * the fragment.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment;

@Module(
    subcomponents = FragmentBuildersModule_ContributeLibraryCatsFragment.LibraryCatsFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeLibraryCatsFragment {
  /**
   * Private constructor: the class only carries declarations that Dagger reads.
   */
  private FragmentBuildersModule_ContributeLibraryCatsFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LibraryCatsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LibraryCatsFragmentSubcomponent extends AndroidInjector<LibraryCatsFragment> {
    abstract class Builder extends AndroidInjector.Builder<LibraryCatsFragment> {}
  }
}
