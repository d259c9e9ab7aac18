/*
 * Declares the one method that injects dependencies into a ChangeDegreeDialog.
 */
package iq.ixnolio.smartschools.staff.quizzes;

public interface ChangeDegreeDialog_GeneratedInjector {
  void injectChangeDegreeDialog(ChangeDegreeDialog changeDegreeDialog);
}
