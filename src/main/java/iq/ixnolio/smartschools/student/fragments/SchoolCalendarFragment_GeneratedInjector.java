/*
 * Declares the method through which Hilt injects a SchoolCalendarFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface SchoolCalendarFragment_GeneratedInjector {
  void injectSchoolCalendarFragment(SchoolCalendarFragment schoolCalendarFragment);
}
