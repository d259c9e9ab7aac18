/*
 * Declares the method that injects dependencies into an AddBlanksFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddBlanksFragment_GeneratedInjector {
  void injectAddBlanksFragment(AddBlanksFragment addBlanksFragment);
}
