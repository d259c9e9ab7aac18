/*
 * Declares the one method that injects dependencies into an AddQuestionDialog.
 */
package iq.ixnolio.smartschools.staff.quizzes;

public interface AddQuestionDialog_GeneratedInjector {
  void injectAddQuestionDialog(AddQuestionDialog addQuestionDialog);
}
