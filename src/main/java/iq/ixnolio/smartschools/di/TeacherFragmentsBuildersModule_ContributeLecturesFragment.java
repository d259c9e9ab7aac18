/*
 * Hooks LecturesFragment into Dagger's Android injection. The module installs a subcomponent for
 * that fragment and binds the subcomponent's builder into the multibound map of fragment injector
 * factories, so the builder acts as the factory for the fragment's injector.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.lectures.LecturesFragment;

@dagger.Module(subcomponents = TeacherFragmentsBuildersModule_ContributeLecturesFragment.LecturesFragmentSubcomponent.class)
public abstract class TeacherFragmentsBuildersModule_ContributeLecturesFragment {
    /**
     * Never instantiated; Dagger reads only the annotations.
     */
    private TeacherFragmentsBuildersModule_ContributeLecturesFragment() {}

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LecturesFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface LecturesFragmentSubcomponent extends AndroidInjector<LecturesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LecturesFragment> {

        }

    }

}
