/*
 * Declares the method that injects dependencies into an AddMultiChoiceFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddMultiChoiceFragment_GeneratedInjector {
  void injectAddMultiChoiceFragment(AddMultiChoiceFragment addMultiChoiceFragment);
}
