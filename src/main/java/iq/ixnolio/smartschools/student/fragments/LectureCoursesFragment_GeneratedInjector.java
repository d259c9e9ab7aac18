package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects LectureCoursesFragment.
 */
public interface LectureCoursesFragment_GeneratedInjector {
  void injectLectureCoursesFragment(LectureCoursesFragment lectureCoursesFragment);
}
