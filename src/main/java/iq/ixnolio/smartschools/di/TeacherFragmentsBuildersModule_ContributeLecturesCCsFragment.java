/*
 * Hooks LecturesCCsFragment into Dagger's Android injection. The module installs a subcomponent
 * for that fragment and binds the subcomponent's builder into the multibound map of fragment
 * injector factories, so the builder acts as the factory for the fragment's injector.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.lectures.LecturesCCsFragment;

@dagger.Module(subcomponents = TeacherFragmentsBuildersModule_ContributeLecturesCCsFragment.LecturesCCsFragmentSubcomponent.class)
public abstract class TeacherFragmentsBuildersModule_ContributeLecturesCCsFragment {
    /**
     * Never instantiated; Dagger reads only the annotations.
     */
    private TeacherFragmentsBuildersModule_ContributeLecturesCCsFragment() {}

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LecturesCCsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface LecturesCCsFragmentSubcomponent extends AndroidInjector<LecturesCCsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LecturesCCsFragment> {

        }

    }

}
