/*
 * Declares one method that fills an AddRatingDialogFragment's dependencies.
 */
package iq.ixnolio.smartschools.staff.my_students.dialog;

public interface AddRatingDialogFragment_GeneratedInjector {
  void injectAddRatingDialogFragment(AddRatingDialogFragment arg0);
}
