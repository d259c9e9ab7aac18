/*
 * Declares the method through which a SplashActivity receives its injected members.
 */
package iq.ixnolio.smartschools.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
