/*
 * Declares one method that injects dependencies into a given MainFragment.
 */
package iq.ixnolio.smartschools.driver.fragments;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
