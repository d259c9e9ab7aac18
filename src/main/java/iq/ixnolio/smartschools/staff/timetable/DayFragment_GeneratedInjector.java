/*
 * Declares the single hook through which DayFragment receives its injected dependencies.
 */
package iq.ixnolio.smartschools.staff.timetable;

public interface DayFragment_GeneratedInjector {
  void injectDayFragment(DayFragment dayFragment);
}
