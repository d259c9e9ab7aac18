/*
 * Declares the method that injects dependencies into a LectureBlanksResultsFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface LectureBlanksResultsFragment_GeneratedInjector {
  void injectLectureBlanksResultsFragment(LectureBlanksResultsFragment lectureBlanksResultsFragment);
}
