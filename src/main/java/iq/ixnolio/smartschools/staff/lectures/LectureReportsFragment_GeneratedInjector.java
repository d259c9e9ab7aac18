/*
 * Declares the method that injects dependencies into a LectureReportsFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface LectureReportsFragment_GeneratedInjector {
  void injectLectureReportsFragment(LectureReportsFragment lectureReportsFragment);
}
