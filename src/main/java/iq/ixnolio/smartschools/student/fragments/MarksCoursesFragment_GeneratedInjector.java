/*
 * Declares the single method that injects dependencies into a MarksCoursesFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface MarksCoursesFragment_GeneratedInjector {
  void injectMarksCoursesFragment(MarksCoursesFragment marksCoursesFragment);
}
