/*
 * Declares the method that injects dependencies into a BlanksSpyResultFragment.
 */
package iq.ixnolio.smartschools.staff.lectures;

public interface BlanksSpyResultFragment_GeneratedInjector {
  void injectBlanksSpyResultFragment(BlanksSpyResultFragment blanksSpyResultFragment);
}
