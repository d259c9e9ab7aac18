/*
 * Declares the single method that injects dependencies into a MainFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
