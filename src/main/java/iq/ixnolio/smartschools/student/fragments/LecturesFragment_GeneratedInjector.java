package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects LecturesFragment.
 */
public interface LecturesFragment_GeneratedInjector {
  void injectLecturesFragment(LecturesFragment lecturesFragment);
}
