/*
 * Declares one method that fills a MyStudentsRatingListFragment's dependencies.
 */
package iq.ixnolio.smartschools.staff.my_students;

public interface MyStudentsRatingListFragment_GeneratedInjector {
  void injectMyStudentsRatingListFragment(MyStudentsRatingListFragment arg0);
}
