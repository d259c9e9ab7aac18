/*
 * Declares the single method that injects dependencies into a MonthlyTimetableFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface MonthlyTimetableFragment_GeneratedInjector {
  void injectMonthlyTimetableFragment(MonthlyTimetableFragment monthlyTimetableFragment);
}
