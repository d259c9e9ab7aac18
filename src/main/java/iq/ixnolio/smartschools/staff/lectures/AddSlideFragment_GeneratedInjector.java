/*
 * Declares the method that injects dependencies into an AddSlideFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface AddSlideFragment_GeneratedInjector {
  void injectAddSlideFragment(AddSlideFragment addSlideFragment);
}
