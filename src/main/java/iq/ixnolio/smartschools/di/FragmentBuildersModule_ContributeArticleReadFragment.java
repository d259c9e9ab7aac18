/*
 * Enters ArticleReadFragment into the class-keyed map of androidx Fragment injector factories; the
 * value is the Builder of a child component that fills one ArticleReadFragment's fields when
 * injection is requested for it.
 */
package iq.ixnolio.smartschools.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment;

@Module(subcomponents = FragmentBuildersModule_ContributeArticleReadFragment.ArticleReadFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributeArticleReadFragment {
  private FragmentBuildersModule_ContributeArticleReadFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ArticleReadFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ArticleReadFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ArticleReadFragmentSubcomponent extends AndroidInjector<ArticleReadFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArticleReadFragment> {}
  }
}
