/*
 * Declares a single method that injects an AddAttendanceDialog instance.
 */
package iq.ixnolio.smartschools.staff.absence;

public interface AddAttendanceDialog_GeneratedInjector {
  void injectAddAttendanceDialog(AddAttendanceDialog addAttendanceDialog);
}
