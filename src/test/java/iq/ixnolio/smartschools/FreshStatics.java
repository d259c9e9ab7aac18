package iq.ixnolio.smartschools;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's application is made, clears the singletons the last test's SchoolsApp left (AppRun.reset), and
 * lets Retrofit see the phone it runs on: Retrofit 2.9 picks its Android platform (callbacks on the main thread, as
 * the app's repositories expect) only when java.vm.name is Dalvik, so its Platform class is loaded under that name.
 */
public class FreshStatics implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AppRun.reset();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
