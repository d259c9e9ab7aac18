/*
 * Declares one method that injects dependencies into an HwAnswersFragment.
 */
package iq.ixnolio.smartschools.staff.hw;

public interface HwAnswersFragment_GeneratedInjector {
  void injectHwAnswersFragment(HwAnswersFragment fragment);
}
