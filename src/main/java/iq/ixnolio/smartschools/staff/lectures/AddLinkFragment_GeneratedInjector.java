/*
 * Declares the method that injects dependencies into an AddLinkFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddLinkFragment_GeneratedInjector {
  void injectAddLinkFragment(AddLinkFragment addLinkFragment);
}
