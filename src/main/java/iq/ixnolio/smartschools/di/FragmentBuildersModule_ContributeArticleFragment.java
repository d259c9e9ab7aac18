/*
 * Binds ArticlesFragment.class in the androidx Fragment injector map to the Builder of a
 * subcomponent that injects one ArticlesFragment, so injecting such a fragment from its host's
 * component finds and runs this child.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeArticleFragment.ArticlesFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeArticleFragment {
  private FragmentBuildersModule_ContributeArticleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ArticlesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ArticlesFragmentSubcomponent.Builder builder);

  /**
   * No modules listed; the child sees only bindings from its parents.
   */
  @Subcomponent
  public interface ArticlesFragmentSubcomponent extends AndroidInjector<ArticlesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticlesFragment> {}
  }
}
