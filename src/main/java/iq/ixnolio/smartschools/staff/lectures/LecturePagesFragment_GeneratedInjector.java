/*
 * Declares the method that injects dependencies into a LecturePagesFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface LecturePagesFragment_GeneratedInjector {
  void injectLecturePagesFragment(LecturePagesFragment lecturePagesFragment);
}
