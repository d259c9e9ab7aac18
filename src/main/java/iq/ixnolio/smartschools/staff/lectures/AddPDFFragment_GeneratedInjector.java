/*
 * Declares the method that injects dependencies into an AddPDFFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddPDFFragment_GeneratedInjector {
  void injectAddPDFFragment(AddPDFFragment addPDFFragment);
}
