package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects HomeworkDetailFragment.
 */
public interface HomeworkDetailFragment_GeneratedInjector {
  void injectHomeworkDetailFragment(HomeworkDetailFragment homeworkDetailFragment);
}
