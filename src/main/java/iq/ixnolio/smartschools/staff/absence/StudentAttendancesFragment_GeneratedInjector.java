/*
 * Declares a single method that injects a StudentAttendancesFragment instance.
 */
package iq.ixnolio.smartschools.staff.absence;

public interface StudentAttendancesFragment_GeneratedInjector {
  void injectStudentAttendancesFragment(StudentAttendancesFragment studentAttendancesFragment);
}
