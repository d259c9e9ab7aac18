/*
 * Declares one method that injects dependencies into a given MainActivity.
 */
package iq.ixnolio.smartschools.driver;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
