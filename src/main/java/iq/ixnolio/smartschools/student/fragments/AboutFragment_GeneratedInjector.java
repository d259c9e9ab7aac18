/*
 * Declares the single method through which Hilt injects an AboutFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
