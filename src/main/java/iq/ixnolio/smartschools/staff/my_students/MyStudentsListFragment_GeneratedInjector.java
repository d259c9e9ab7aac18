/*
 * Declares one method that fills a MyStudentsListFragment's dependencies.
 */
package iq.ixnolio.smartschools.staff.my_students;

public interface MyStudentsListFragment_GeneratedInjector {
  void injectMyStudentsListFragment(MyStudentsListFragment arg0);
}
