/*
 * Declares a single method that injects dependencies into the given fragment.
 */
package iq.ixnolio.smartschools.staff.exams_marks;

public interface EMExamMarksFragment_GeneratedInjector {
  void injectEMExamMarksFragment(EMExamMarksFragment eMExamMarksFragment);
}
