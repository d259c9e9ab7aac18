/*
 * Root singleton component: it merges the app, Android injection and activity modules, exposes
 * inject for the SchoolsApp, and is created through a builder that takes the running application.
 */
package iq.ixnolio.smartschools.di;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.student.di.StudentActivitiesModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AppModule.class,
                AndroidInjectionModule.class,
                AndroidSupportInjectionModule.class,
                ActivitiesModule.class,
                StudentActivitiesModule.class,
                StaffActivitiesModule.class
        })
public interface AppComponent {

    void inject(SchoolsApp schoolsApp);

    @Component.Builder
    interface Builder {

        /**
         * Binds the SchoolsApp instance; Dagger's build throws if this or application was not set
         * first.
         */
        @BindsInstance
        Builder AlHajApp(SchoolsApp schoolsApp);

        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

}
