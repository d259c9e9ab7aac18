/*
 * Declares the single method that injects dependencies into a MarkExamsFragment.
 */
package iq.ixnolio.smartschools.student.fragments;

public interface MarkExamsFragment_GeneratedInjector {
  void injectMarkExamsFragment(MarkExamsFragment markExamsFragment);
}
