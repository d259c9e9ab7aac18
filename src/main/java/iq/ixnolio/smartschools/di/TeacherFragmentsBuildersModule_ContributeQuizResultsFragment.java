/*
 * Hooks QuizResultsFragment into Dagger's Android injection. The module installs a subcomponent
 * for that fragment and binds its builder into the multibound map of fragment injector factories.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.staff.quizzes.QuizResultsFragment;

@dagger.Module(subcomponents = TeacherFragmentsBuildersModule_ContributeQuizResultsFragment.QuizResultsFragmentSubcomponent.class)
public abstract class TeacherFragmentsBuildersModule_ContributeQuizResultsFragment {
    private TeacherFragmentsBuildersModule_ContributeQuizResultsFragment() {}

    /**
     * With QuizResultsFragment.class as the map key, dispatching injection for a
     * QuizResultsFragment instance finds this builder, which then creates the injector that fills
     * the fragment's dependencies.
     */
    @Binds
    @IntoMap
    @ClassKey(QuizResultsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(QuizResultsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface QuizResultsFragmentSubcomponent extends AndroidInjector<QuizResultsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<QuizResultsFragment> {

        }

    }

}
