/*
 * Declares a single method that injects dependencies into the given dialog.
 */
package iq.ixnolio.smartschools.staff.exams_marks.dialog;

public interface ChoseClassesDialog_GeneratedInjector {
  void injectChoseClassesDialog(ChoseClassesDialog choseClassesDialog);
}
