/*
 * Abstract Dagger module that lists the three student activities and cannot be instantiated. Each
 * activity named here has a matching StudentActivitiesModule_Contribute module that binds an
 * injector builder for it.
 */
package iq.ixnolio.smartschools.student.di;

import iq.ixnolio.smartschools.student.activities.MainActivity;
import iq.ixnolio.smartschools.student.activities.NotificationShowActivity;
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity;

/**
 * student Activities
 */
@dagger.Module
public abstract class StudentActivitiesModule {
    abstract MainActivity contributeMainActivity();

    abstract VideoPlayerActivity contributeVideoPlayerActivity();

    abstract NotificationShowActivity contributeNotificationShowActivity();
}
