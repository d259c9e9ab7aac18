/*
 * Declares one method that fills a MyStudentsRatingsTabsFragment's dependencies.
 */
package iq.ixnolio.smartschools.staff.my_students;

public interface MyStudentsRatingsTabsFragment_GeneratedInjector {
  void injectMyStudentsRatingsTabsFragment(MyStudentsRatingsTabsFragment arg0);
}
