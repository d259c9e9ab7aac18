/*
 * Declares a single method that injects dependencies into the given bottom-sheet dialog.
 */
package iq.ixnolio.smartschools.staff.exams_marks.dialog;

public interface FragmentNewExamDialogBottomSheet_GeneratedInjector {
  void injectFragmentNewExamDialogBottomSheet(
      FragmentNewExamDialogBottomSheet fragmentNewExamDialogBottomSheet);
}
