/*
 * Declares the single method that injects dependencies into a MarksDailyFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface MarksDailyFragment_GeneratedInjector {
  void injectMarksDailyFragment(MarksDailyFragment marksDailyFragment);
}
