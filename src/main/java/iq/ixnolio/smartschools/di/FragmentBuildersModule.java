/*
 * Declares six student fragments that Dagger's Android support may inject; each contribute method
 * stands for a fragment subcomponent bound into the class-keyed Fragment injector map. The module
 * is installed in BaseActivity's subcomponent, so those fragment components are children of it.
 */
package iq.ixnolio.smartschools.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import iq.ixnolio.smartschools.student.fragments.ArticleReadFragment;
import iq.ixnolio.smartschools.student.fragments.ArticlesFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryCatsFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryFragment;
import iq.ixnolio.smartschools.student.fragments.LibraryReadFragment;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;

@Module
public abstract class FragmentBuildersModule {

    /**
     * The return type, not the method name, picks the fragment, so this entry covers
     * ArticlesFragment.
     */
    @ContributesAndroidInjector
    public abstract ArticlesFragment contributeArticleFragment();

    @ContributesAndroidInjector
    public abstract ArticleReadFragment contributeArticleReadFragment();

    @ContributesAndroidInjector
    public abstract MessagingFragment contributeMessagingFragment();

    @ContributesAndroidInjector
    public abstract LibraryFragment contributeLibraryFragment();

    @ContributesAndroidInjector
    public abstract LibraryCatsFragment contributeLibraryCatsFragment();

    @ContributesAndroidInjector
    public abstract LibraryReadFragment contributeLibraryReadFragment();
}
