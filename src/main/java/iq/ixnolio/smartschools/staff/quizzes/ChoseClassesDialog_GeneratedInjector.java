/*
 * Declares the one method that injects dependencies into a ChoseClassesDialog.
 */
package iq.ixnolio.smartschools.staff.quizzes;

public interface ChoseClassesDialog_GeneratedInjector {
  void injectChoseClassesDialog(ChoseClassesDialog choseClassesDialog);
}
