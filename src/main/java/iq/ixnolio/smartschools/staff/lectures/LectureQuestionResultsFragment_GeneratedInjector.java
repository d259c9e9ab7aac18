/*
 * Declares the method that injects dependencies into a LectureQuestionResultsFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface LectureQuestionResultsFragment_GeneratedInjector {
  void injectLectureQuestionResultsFragment(LectureQuestionResultsFragment lectureQuestionResultsFragment);
}
