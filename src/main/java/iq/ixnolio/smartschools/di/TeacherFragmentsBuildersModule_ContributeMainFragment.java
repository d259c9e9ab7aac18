/*
 * Hooks MainFragment into Dagger's Android injection. The module installs a subcomponent for that
 * fragment and binds its builder into the multibound map of fragment injector factories.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.MainFragment;

@dagger.Module(subcomponents = TeacherFragmentsBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.class)
public abstract class TeacherFragmentsBuildersModule_ContributeMainFragment {
    private TeacherFragmentsBuildersModule_ContributeMainFragment() {}

    /**
     * With MainFragment.class as the map key, dispatching injection for a MainFragment instance
     * finds this builder and uses it to create the fragment's injector.
     */
    @Binds
    @IntoMap
    @ClassKey(MainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MainFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainFragment> {

        }

    }

}
