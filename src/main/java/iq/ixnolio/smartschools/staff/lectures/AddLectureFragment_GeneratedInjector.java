/*
 * Declares the method that injects dependencies into an AddLectureFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddLectureFragment_GeneratedInjector {
  void injectAddLectureFragment(AddLectureFragment addLectureFragment);
}
