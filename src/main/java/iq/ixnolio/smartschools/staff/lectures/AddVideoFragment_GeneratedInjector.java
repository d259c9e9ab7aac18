/*
 * Declares the method that injects dependencies into an AddVideoFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddVideoFragment_GeneratedInjector {
  void injectAddVideoFragment(AddVideoFragment addVideoFragment);
}
