package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects CourseMarksFragment.
 */
public interface CourseMarksFragment_GeneratedInjector {
  void injectCourseMarksFragment(CourseMarksFragment courseMarksFragment);
}
