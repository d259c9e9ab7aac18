/*
 * Declares the single hook through which MonthlyTimeTableFragment receives its injected
 * dependencies.
 */
package iq.ixnolio.smartschools.staff.timetable;

public interface MonthlyTimeTableFragment_GeneratedInjector {
  void injectMonthlyTimeTableFragment(MonthlyTimeTableFragment monthlyTimeTableFragment);
}
