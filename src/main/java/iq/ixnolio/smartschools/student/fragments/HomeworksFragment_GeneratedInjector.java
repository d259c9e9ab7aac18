package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects HomeworksFragment.
 */
public interface HomeworksFragment_GeneratedInjector {
  void injectHomeworksFragment(HomeworksFragment homeworksFragment);
}
