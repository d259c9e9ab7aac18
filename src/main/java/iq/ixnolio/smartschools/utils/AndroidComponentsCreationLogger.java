/*
 * Hooks the application's activity lifecycle so that every created and destroyed activity is
 * written to the Crashlytics log. For each FragmentActivity created, it also registers a fragment
 * lifecycle callback that logs each fragment creation to Crashlytics and as an analytics event
 * named after the fragment class. Each call to register adds another set of callbacks, so it
 * belongs in one place at app start.
 */
package iq.ixnolio.smartschools.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import iq.ixnolio.smartschools.SchoolsApp;

public class AndroidComponentsCreationLogger {
    public static void register(SchoolsApp app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                CrashUtils.crashlyticsLog("Activity " + activity.getClass().getName() + " ++Created");
                // The true flag passed below makes the fragment callback also fire for child
                // fragments nested inside this activity's fragments.
                if (activity instanceof FragmentActivity)
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(FragmentManager fm, final Fragment fragment, Bundle savedInstanceState) {
                            super.onFragmentCreated(fm, fragment, savedInstanceState);
                            // The event bundle records the fragment class name and the back stack
                            // depth at creation time, and the activity serves as the analytics
                            // context.
                            Bundle b = new Bundle();
                            b.putBoolean("Success", true);
                            b.putString("name", fragment.getClass().getName());
                            b.putInt("stackCount", fm.getBackStackEntryCount());
                            CrashUtils.addAnalyticsEvent(activity, fragment.getClass().getName(), b);
                            CrashUtils.crashlyticsLog("Fragment " + fragment.getClass().getName() + " +Created");
                        }
                    }, true);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                CrashUtils.crashlyticsLog("Activity " + activity.getClass().getName() + " --Destroyed");
            }
        });
    }
}
