/*
 * Lists the four activities that Dagger's Android support may inject, each contribute method
 * standing for a per-activity subcomponent that the component wires in.
 */
package iq.ixnolio.smartschools.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import iq.ixnolio.smartschools.activities.BaseActivity;
import iq.ixnolio.smartschools.activities.LoginActivity;
import iq.ixnolio.smartschools.activities.SplashActivity;
import iq.ixnolio.smartschools.driver.StartActivity;

@Module
public abstract class ActivitiesModule {

    /**
     * Only BaseActivity's subcomponent carries FragmentBuildersModule, so the fragment injectors
     * are reachable inside it.
     */
    @ContributesAndroidInjector(modules = {FragmentBuildersModule.class})
    abstract BaseActivity contributeBaseActivity();

    @ContributesAndroidInjector
    abstract StartActivity contributeStartActivity();

    @ContributesAndroidInjector
    abstract LoginActivity contributeLoginActivity();

    @ContributesAndroidInjector
    abstract SplashActivity contributeSplashActivity();
}
