package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects LectureReadFragment.
 */
public interface LectureReadFragment_GeneratedInjector {
  void injectLectureReadFragment(LectureReadFragment lectureReadFragment);
}
