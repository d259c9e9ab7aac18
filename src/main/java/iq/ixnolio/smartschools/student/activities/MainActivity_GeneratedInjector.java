/*
 * Declares one method that injects dependencies into a MainActivity instance.
 */
package iq.ixnolio.smartschools.student.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
