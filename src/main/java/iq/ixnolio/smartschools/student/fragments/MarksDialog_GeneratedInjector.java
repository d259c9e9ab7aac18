/*
 * Declares the single method that injects dependencies into a MarksDialog.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface MarksDialog_GeneratedInjector {
  void injectMarksDialog(MarksDialog marksDialog);
}
