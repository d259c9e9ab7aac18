/*
 * Gives Add360Fragment its own injector: the subcomponent injects the fragment, and the builder,
 * annotated as its Subcomponent.Builder, is bound into the fragment injector factory map.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.lectures.Add360Fragment;

@Module(
    subcomponents = TeacherFragmentsBuildersModule_ContributeAdd360Fragment.Add360FragmentSubcomponent.class
)
public abstract class TeacherFragmentsBuildersModule_ContributeAdd360Fragment {
  private TeacherFragmentsBuildersModule_ContributeAdd360Fragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      Add360FragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface Add360FragmentSubcomponent extends AndroidInjector<Add360Fragment> {
    /**
     * The annotation tells Dagger this class creates the subcomponent; the inherited
     * create(fragment) seeds the fragment and then builds.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Add360Fragment> {}
  }
}
