package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects InfoFragment.
 */
public interface InfoFragment_GeneratedInjector {
  void injectInfoFragment(InfoFragment infoFragment);
}
