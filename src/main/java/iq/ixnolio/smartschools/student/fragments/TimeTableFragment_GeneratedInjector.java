/*
 * Declares the method through which Hilt injects a TimeTableFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface TimeTableFragment_GeneratedInjector {
  void injectTimeTableFragment(TimeTableFragment timeTableFragment);
}
