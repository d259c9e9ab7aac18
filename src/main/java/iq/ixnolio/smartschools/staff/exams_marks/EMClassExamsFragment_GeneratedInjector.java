/*
 * Declares a single method that injects dependencies into the given fragment.
 */
package iq.ixnolio.smartschools.staff.exams_marks;

public interface EMClassExamsFragment_GeneratedInjector {
  void injectEMClassExamsFragment(EMClassExamsFragment eMClassExamsFragment);
}
