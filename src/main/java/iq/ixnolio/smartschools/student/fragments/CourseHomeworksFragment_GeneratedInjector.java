package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects CourseHomeworksFragment.
 */
public interface CourseHomeworksFragment_GeneratedInjector {
  void injectCourseHomeworksFragment(CourseHomeworksFragment courseHomeworksFragment);
}
