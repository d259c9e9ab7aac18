package iq.ixnolio.smartschools.staff.timetable;

public interface TimeTableFragment_GeneratedInjector {
  void injectTimeTableFragment(TimeTableFragment timeTableFragment);
}
