/*
 * Declares the method that injects dependencies into an AddSingleChoiceFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddSingleChoiceFragment_GeneratedInjector {
  void injectAddSingleChoiceFragment(AddSingleChoiceFragment addSingleChoiceFragment);
}
