/*
 * Declares one method that fills a MyStudentsClassesFragment's dependencies.
 */
package iq.ixnolio.smartschools.staff.my_students;

public interface MyStudentsClassesFragment_GeneratedInjector {
  void injectMyStudentsClassesFragment(MyStudentsClassesFragment arg0);
}
