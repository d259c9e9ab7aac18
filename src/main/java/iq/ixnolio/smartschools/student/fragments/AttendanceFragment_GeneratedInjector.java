package iq.ixnolio.smartschools.student.fragments;

/**
 * Hilt entry point through which the fragment component injects AttendanceFragment.
 */
public interface AttendanceFragment_GeneratedInjector {
  void injectAttendanceFragment(AttendanceFragment attendanceFragment);
}
